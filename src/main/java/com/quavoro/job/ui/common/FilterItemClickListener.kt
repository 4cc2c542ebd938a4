/*
 * Handles taps on one option of a JobFilterView. It keeps the "不限" option and the other options
 * mutually consistent in the shared filterList, reports the tapped item through the view's
 * extraFilter callback, and then redraws the adapter.
 */
package com.quavoro.job.ui.common

import android.view.View

class FilterItemClickListener(
    private val filterItem: JobFilterView.FilterItem,
    private val filterView: JobFilterView,
    private val viewBinder: JobFilterView.FilterViewBinder
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (filterItem.value == "不限") {
            // 如果点击的是"不限"，清除其他所有选项
            filterItem.isSelected = true
            // Tapping "不限" always leaves it selected and clears every other item, so repeated taps
            // never turn it off.
            filterView.filterList.forEach { item -> if (item != filterItem) item.isSelected = false }
        } else {
            // 切换当前点击的选项的状态
            filterItem.isSelected = !filterItem.isSelected
            // 获取"不限"选项并更新其状态
            val wildCard: JobFilterView.FilterItem? =
                filterView.filterList.find { it -> it.value == "不限" }
            if (wildCard != null) {
                // The wildcard ends up selected only when the search finds no selected item in the
                // whole list, the wildcard included; toggling the last chosen option off while the
                // wildcard is off therefore turns the wildcard back on.
                wildCard.isSelected = filterView.filterList.find { it -> it.isSelected } == null
            }
        }
        filterView.extraFilter?.invoke(filterView.filterTitle ?: "", filterItem)
        // A full refresh is used because one tap can change several items, not only the tapped
        // one.
        viewBinder.adapter.notifyDataSetChanged()
    }
}
