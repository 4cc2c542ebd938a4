/*
 * A single callback whose mode decides both its target and what its argument means. Mode 0
 * schedules a visibility check of the fragment's list when the argument is true. Mode 1 writes the
 * job count and the selected tab into the header adapter. Any other mode posts the count to the
 * view model's totalCount. Target and argument are cast without checks.
 */
package com.quavoro.job.ui.company.campusrecruiting

/**
 * 校招页回调
 */
class CampusRecruitingCallback(
    private val target: Any?,
    private val mode: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                if (p1 as Boolean) {
                    (target as CampusRecruitingFragment).run {
                        daScrollerListener.scheduleVisibilityCheck(binding.listView)
                    }
                }
            }
            1 -> {
                (target as CampusRecruitingFragment).run {
                    titleAdapter?.run {
                        jobCount = p1 as Int
                        selectedCityIndex = viewModel.selectedTab
                        notifyItemChanged(0)
                    }
                }
            }
            else -> {
                (target as CampusRecruitingViewModel).run {
                    // This assignment uses LiveData's setValue, which must run on the main thread.
                    totalCount.value = p1 as Int
                }
            }
        }
    }
}
