/*
 * Handles the report dialog's two buttons: type 0 only closes it, and any other type checks the
 * trimmed input before submitting it.
 */
package com.quavoro.tv.ui.little.dialog

import android.view.View
import com.quavoro.ktutils.core.showToast

internal class ReportLiveClick(
    private val dialog: ReportLiveDialog,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(p1: View) {
        when (type) {
            /*0*/
            0 -> {
                dialog.dismiss()
            }

            else -> {
                val text = dialog.binding.reportInput
                    .text
                    .toString()
                    .trim()
                // Whitespace-only input counts as blank, so it shows a toast and keeps the dialog
                // open; with no listener set, non-blank text closes the dialog without being
                // submitted.
                if (text.isBlank()) {
                    dialog.reportListener?.activity?.showToast("请填写内容")
                } else {
                    dialog.reportListener?.submitReport(text)
                    dialog.dismiss()
                }
            }

        }
    }

}
