/*
 * Handles taps on the two header filter entries. Type 0 is the area filter and any other type is
 * the position filter. Each type logs its own Homepage event after its UI step.
 */
package com.quavoro.job.ui.home.recommend

import com.quavoro.dalibrary.DAHelper

/**
 * 头部筛选项的点击事件
 * [actionType] = 0,地区筛选:未选城市或为全国时打开选城市页面,否则弹出地区筛选框
 * [actionType] != 0,弹出职位筛选框
 */
class HeaderFilterClickAction(
    private val recommendFragment: JobRecommendFragment,
    private val actionType: Int,
) : () -> Unit {

    override fun invoke() {
        when (actionType) {
            0 -> {
                // An empty city or 全国 has no areas to filter, so the city picker opens instead of
                // the area dialog.
                if (recommendFragment.viewModel.city.isEmpty() ||
                    recommendFragment.viewModel.city == "全国"
                ) {
                    // Without the service nothing opens, but the sy_1000018 event below still
                    // fires.
                    recommendFragment.exposureService?.let { appService ->
                        recommendFragment.chooseCityLauncher.launch(
                            appService.getSingleChooseCityIntent(recommendFragment.requireContext())
                        )
                    }
                } else {
                    recommendFragment.trackLazy.value.show()
                }
                DAHelper.addEvent("sxssy", "Homepage", "sy_1000018")
            }
            else -> {
                recommendFragment.internFilterLazy.value.show()
                DAHelper.addEvent("sxssy", "Homepage", "sy_1000022")
            }
        }
    }
}
