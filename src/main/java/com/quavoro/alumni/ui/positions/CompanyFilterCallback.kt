/*
 * Handles reset (mode 0) and confirm (any other mode) for the company filter popup. Reset puts
 * each InternCompanyFilterAdapter in popup.adapter back to its first item and refreshes it.
 * Confirm copies every non-empty group from selections into defaultSelections. It passes them to
 * the callback with a flag telling whether each copied group contains 不限, then dismisses.
 */
package com.quavoro.alumni.ui.positions

import android.view.View
import com.quavoro.alumni.ui.positions.adapter.InternCompanyFilterAdapter

class CompanyFilterCallback(
    private val popup: CompanyFilterPopupView,
    private val mode: Int
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                val adapter = popup.adapter
                val internCompanyFilterAdapters = adapter.adapters
                // 重置数据
                internCompanyFilterAdapters.forEach {
                    it as InternCompanyFilterAdapter
                    val selectedItems = it.selectedItems
                    // An adapter with no items is left with an empty selection.
                    selectedItems.clear()
                    // 默认选中第一个
                    val internCompanyFilterItem = it.items.getOrNull(0)
                    if (internCompanyFilterItem != null) {
                        selectedItems.add(internCompanyFilterItem)
                    }
                    it.notifyItemRangeChanged(1, it.itemCount - 1, 10)
                }
            }

            else -> {
                // 复制数据，避免引用同一个HashSet导致的数据篡改
                // 是否所有已选分组都包含不限
                var isAllUnlimited = true
                // Cleared first, so a group that is now empty does not survive from an earlier
                // confirm.
                popup.defaultSelections.clear()
                popup.selections.forEach {
                    if (it.value.isNotEmpty()) {
                        popup.defaultSelections[it.key] = HashSet(it.value)
                        // Once false, the flag stays false; with no non-empty group it stays true.
                        // For example, {a: [不限], b: [x]} gives false.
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
