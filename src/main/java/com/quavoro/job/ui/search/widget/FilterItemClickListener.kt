/*
 * Handles a tap on one FilterView option. "不限" is exclusive: tapping it selects it and clears
 * every other option. Any other option toggles itself, and "不限" is then reselected only when
 * nothing else stays selected. Every tap then reports the title and item to filterListener and
 * redraws the whole list.
 */
package com.quavoro.job.ui.search.widget

import android.view.View

class FilterItemClickListener(
    private val filterItem: FilterView.FilterItem,
    private val filterView: FilterView,
    private val filterBinder: FilterView.FilterViewBinder
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (filterItem.text == "不限") {
            // 点击“不限”时，选中它并取消其他选择
            filterItem.selected = true
            filterView.filterList.forEach { item ->
                if (item != filterItem) {
                    item.selected = false
                }
            }
        } else {
            // 切换当前选项的选择状态
            filterItem.selected = !filterItem.selected

            filterView.filterList.find { it.text == "不限" }?.run {
                // 更新“不限”状态：如果列表中没有已选中的选项，则设置为 true
                selected = filterView.filterList.firstOrNull { it.selected } == null
            }

        }

        // 回调监听器
        filterView.filterListener?.invoke(filterView.filterTitle ?: "", filterItem)
        // 刷新
        filterBinder.adapter.notifyDataSetChanged()
    }
}
