/*
 * Scrolls the activity's list back to position 0, then resets exposure checking for the list of
 * the binding passed in at construction.
 */
package com.quavoro.job.ui.recommend

import com.quavoro.job.databinding.JobActivityRecommendInternBinding

class ScrollTopCapturedRunnable(
    private val activity: RecommendInternActivity,
    private val binding: JobActivityRecommendInternBinding
) : Runnable {
    override fun run() {
        activity.binding.recyclerView.scrollToPosition(0)
        activity.daScrollerListener.resetExposureCheck(binding.recyclerView)
    }
}
