/*
 * Re-runs the exposure check on the detail list when posted.
 */
package com.quavoro.message.ui.deliver.detail

class DeliverDetailScrollTask(private val activity: DeliverDetailActivity) : Runnable {
    override fun run() {
        activity.daScrollerListener.resetExposureCheck(activity.binding.recyclerView)
    }
}
