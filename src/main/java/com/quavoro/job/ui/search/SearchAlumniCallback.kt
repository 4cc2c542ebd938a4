/*
 * Handles two-argument events for three search screens, chosen by caseId. Case 4 shows or hides
 * the filter popup's sections after a filter change. Cases 5 and 6 switch the view pager of the
 * normal or result page and send tracking events. Any other caseId does nothing, and the arguments
 * are cast to each case's types, so a wrong argument throws a ClassCastException.
 */
package com.quavoro.job.ui.search

// Cases of the merged callback AlumniFragmentCallback that serve this package, split out of it in place.

import android.view.View
import androidx.core.view.children
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.search.InternFilterPopup
import com.quavoro.job.ui.search.SearchNormalFragment
import com.quavoro.job.ui.search.SearchResultFragment
import com.quavoro.job.ui.search.widget.FilterView

class SearchAlumniCallback(
    val target: Any,
    val caseId: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (caseId) {
            4 -> {
                val s = p1 as String
                val f = p2 as FilterView.FilterItem
                (target as InternFilterPopup).run {
                    // 遍历所有FilterView
                    binding.filterList.children.forEach { child ->
                        val filterView = child as? FilterView

                        // 是否只选中了"校招"
                        var hasSchoolRecruitment = false

                        // 找到工作性质的FilterView
                        binding.filterList.children.forEach { child ->
                            val jobTypeFilter = child as? FilterView
                            // The flag is recomputed from the whole list for each outer child, so
                            // every child sees the same value.
                            if (jobTypeFilter?.filterTitle == "工作性质") {
                                if (jobTypeFilter.filterList.any { it.text == "校招" && it.selected }) {
                                    hasSchoolRecruitment = true
                                }
                                // Any other selected option clears the flag, so it holds only when
                                // "校招" is the sole selection; "校招" plus one more option gives
                                // false.
                                if (jobTypeFilter.filterList.any { it.text != "校招" && it.selected }) {
                                    hasSchoolRecruitment = false
                                }
                            }
                        }

                        // 根据选中情况处理其他FilterView
                        if (hasSchoolRecruitment) {
                            // 需要隐藏的选项
                            val shouldHide =
                                filterView?.filterTitle in listOf("是否转正", "实习时长", "每周实习天数")
                                        || filterView?.filterTitle?.contains("期望日薪") == true

                            // Children that aren't FilterViews have a null filterView, so every
                            // call below is skipped for them.
                            if (shouldHide) {
                                // 重置选中状态为"不限"
                                filterView?.filterList?.forEach {
                                    // The hidden section keeps only "不限" selected, so no earlier
                                    // choice stays applied while it is out of sight.
                                    it.selected = it.text == "不限"
                                }
                                filterView?.visibility = View.GONE
                            } else {
                                filterView?.visibility = View.VISIBLE
                            }
                        } else {
                            // Without the flag, every section is shown again, including ones
                            // hidden earlier, but their reset selections stay reset.
                            filterView?.visibility = View.VISIBLE
                        }
                    }
                }
            }
            5 -> {
                val t = p1 as View
                val it = p2 as Int
                (target as SearchNormalFragment).run {
                    binding.viewPager.currentItem = it
                    // Page 0 and every other page send different events.
                    if (it == 0) {
                        // 事件埋点
                        DAHelper.addEvent("ssy", "Search", "sxs_1000118")
                    } else {
                        DAHelper.addEvent("ssy", "Search", "sxs_1000119")
                    }
                }
            }
            6 -> {
                val t = p1 as View
                val it = p2 as Int
                (target as SearchResultFragment).run {
                    // The index is stored on viewModelLazy as well as applied to the pager; only
                    // index 1 sends an event.
                    viewModelLazy.selectedIndex = it
                    binding.viewPager.currentItem = it
                    // 事件埋点
                    if (it == 1) {
                        DAHelper.addEvent("ssy", "Search", "sxs_1000125")
                    }
                }
            }
        }
    }
}
