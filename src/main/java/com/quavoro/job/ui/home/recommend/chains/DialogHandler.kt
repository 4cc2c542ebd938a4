/*
 * Base for a one-way chain of dialog steps, where each step decides for itself whether to call
 * handleNext.
 */
package com.quavoro.job.ui.home.recommend.chains

abstract class DialogHandler {
    private var nextHandler: DialogHandler? = null

    fun setNextHandler(handler: DialogHandler) {
        nextHandler = handler
    }

    fun handle() {
        handlerRequest()
    }

    protected abstract fun handlerRequest()

    fun handleNext() {
        nextHandler?.let {
            it.handle()
            // Cleared after forwarding, so repeated handleNext calls reach the next step only
            // once.
            nextHandler = null
        }
    }
}
