/*
 * Handles results delivered to the hot-company sheet dialog: with kind 0 it shows a loaded list,
 * an error state or an empty state, and with any other kind it dismisses the dialog.
 */
package com.quavoro.message.ui.home.dialog

import com.quavoro.message.model.HotCompany

internal class HotEnterpriseCallback(
    private val dialog: HotEnterpriseSheetDialog,
    private val kind: Int,
) :
    (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val result = param as List<*>?
                when {
                    result == null -> dialog.binding!!.stateLayout.showErrorState()
                    result.isEmpty() -> dialog.binding!!.stateLayout.showEmptyState()
                    else -> {
                        @Suppress("UNCHECKED_CAST")
                        dialog.adapter.companies = result as List<HotCompany>
                        dialog.adapter.notifyDataSetChanged()

                        // 跳转到指定的位置
                        if (dialog.skipPos > 0) {
                            dialog.binding!!.recyclerView.scrollToPosition(dialog.skipPos)
                        }
                        // Cleared after every non-empty load so a later reload starts at the top;
                        // a skipPos of 0 never scrolls.
                        dialog.skipPos = 0
                    }
                }
            }

            else -> dialog.dismiss()
        }
    }
}
