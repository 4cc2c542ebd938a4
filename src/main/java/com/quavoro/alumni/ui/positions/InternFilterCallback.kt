/*
 * The intern filter popup's reset and confirm work like the company filter's but read
 * selectedValues. Reset puts each adapter in concatAdapter back to its first item. When
 * selectedValues has an "intention" entry, it also passes that set to checkIntentionAdapterChange
 * inside the same loop, once per adapter. Confirm copies the non-empty groups, works out the 不限
 * flag, calls the popup callback and dismisses.
 */
package com.quavoro.alumni.ui.positions

import android.view.View
import com.quavoro.alumni.ui.positions.adapter.InternCompanyFilterAdapter

/**
 * 实习筛选的重置与确认按钮回调
 */
class InternFilterCallback(
    private val popup: InternFilterPopupView,
    private val mode: Int
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                val adapter = popup.concatAdapter
                val concatAdapters = adapter.adapters
                // 重置数据
                concatAdapters.forEach {
                    it as InternCompanyFilterAdapter
                    val selectedItems = it.selectedItems
                    selectedItems.clear()
                    // 默认选中第一个
                    val internCompanyFilterItem = it.items.getOrNull(0)
                    if (internCompanyFilterItem != null) {
                        selectedItems.add(internCompanyFilterItem)
                    }
                    // Positions 1 to the end are refreshed with payload 10; item 0 is not
                    // included.
                    it.notifyItemRangeChanged(1, it.itemCount - 1, 10)

                    val currentSelected = popup.selectedValues["intention"]
                    if (currentSelected != null) {
                        popup.checkIntentionAdapterChange(currentSelected)
                    }
                }
            }

            else -> {
                // 复制数据，避免引用同一个HashSet导致的数据篡改
                // 是否所有已选分组都包含不限
                var isAllUnlimited = true
                // Cleared first, so groups emptied since an earlier confirm are not kept.
                popup.defaultSelections.clear()
                popup.selectedValues.forEach {
                    if (it.value.isNotEmpty()) {
                        popup.defaultSelections[it.key] = HashSet(it.value)
                        // For example, {intention: [不限]} alone gives true; adding {city: [x]}
                        // makes it false.
                        if (isAllUnlimited && !it.value.contains("不限")) {
                            isAllUnlimited = false
                        }
                    }
                }

                popup.callback(popup.defaultSelections, isAllUnlimited)
                popup.dismiss()
            }
        }
    }
}
