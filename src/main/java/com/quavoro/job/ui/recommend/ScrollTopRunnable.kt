/*
 * Given to the adapter's submitList by the action handler; scrolls to the top, then resets
 * exposure checks.
 */
package com.quavoro.job.ui.recommend

class ScrollTopRunnable(
    private val activity: RecommendInternActivity
) : Runnable {
    override fun run() {
        activity.binding.recyclerView.scrollToPosition(0)
        activity.daScrollerListener.resetExposureCheck(activity.binding.recyclerView)
    }
}
