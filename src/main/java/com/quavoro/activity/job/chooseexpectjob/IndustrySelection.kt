/*
 * Builds the industry picker's group, category and item tree from server responses and checks the
 * earlier selection against it in one pass. Each name is looked up in a working copy of the
 * selection, where a matched item replaces its entry or is dropped if disabled.
 */
package com.quavoro.activity.job.chooseexpectjob

import com.quavoro.activity.job.chooseexpectjob.IndustryGroup.IndustryCategory
import com.quavoro.activity.job.chooseexpectjob.IndustryGroup.IndustryItem
import com.quavoro.model.http.response.IndustryResponse

/**
 * 将行业数据转换为展示用的分组列表，并按已选列表同步每个 item 的选中状态。
 *
 * 返回分组列表以及更新后的已选列表：仍可选的已选项替换为新建的 item，不可选的已选项被移除。
 */
internal fun List<IndustryResponse>.mergeIndustrySelection(
    selected: List<IndustryItem>,
): Pair<List<IndustryGroup>, List<IndustryItem>> {
    // Working copy of the selection; entries whose names match no item are kept unchanged and in
    // their original order.
    val newSticky = selected.toMutableList()

    val industryGroupList = mapIndexed { index, industry ->
        Triple(industry.category, index, industry.detail)
    }.map { (categoryName, index, detailList) ->
        val categoryList = detailList.mapIndexed { innerIndex, category ->
            Triple(category.category, innerIndex, category.detail)
        }.map { (categoryName, innerIndex, names) ->
            // 分类首项被选中时，其余项不可选
            var firstSelected = false
            val detailList = names.mapIndexed { detailIndex, name ->
                val newStickyIndex = newSticky.indexOfFirst { it.name == name }
                val isSelected = newStickyIndex > -1
                if (detailIndex == 0) {
                    firstSelected = isSelected
                }
                val item = IndustryItem(
                    index,
                    innerIndex,
                    detailIndex,
                    name,
                    isSelected,
                    !firstSelected || detailIndex == 0,
                )
                // For example, with names [A, B, C] and A and C selected, A replaces its entry,
                // while C is disabled and removed.
                if (isSelected) {
                    if (item.isEnabled) {
                        newSticky[newStickyIndex] = item
                    } else {
                        newSticky.removeAt(newStickyIndex)
                    }
                }
                item
            }
            IndustryCategory(categoryName, detailList)
        }
        IndustryGroup(
            industryName = categoryName,
            categoryList = categoryList,
            isOpen = false,
        )
    }
    return Pair(industryGroupList, newSticky)
}
