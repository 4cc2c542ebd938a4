/*
 * Forms the base of a chain where each handler either acts or forwards to next.
 */
package com.quavoro.activity.home.chains

abstract class DialogHandler {
    var next: DialogHandler? = null
    abstract fun handlerRequest()

    fun passToNext() {
        this.next?.handlerRequest()
        // Clearing next makes a repeated passToNext do nothing.
        this.next = null
    }
}
