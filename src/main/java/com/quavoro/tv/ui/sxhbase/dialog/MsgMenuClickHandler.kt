/*
 * Runs the click action for a MsgMenuDialog row, chosen by the mode the dialog assigns to that
 * row.
 */
package com.quavoro.tv.ui.sxhbase.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.showToast

class MsgMenuClickHandler(
    private val dialog: MsgMenuDialog,
    private val mode: Int
): Function1<View, Unit> {
    override fun invoke(p1: View) {
        when(mode) {
            // Mode 0 reports true to the dialog's listener, and any mode other than 0 and 1
            // reports false; the dialog closes after the listener returns.
            MsgMenuDialog.defaultType -> {
                dialog.listener.invoke(true)
                dialog.dismiss()
            }
            1 -> {
                val clipboard = application.getSystemService(ClipboardManager::class.java)
                // Mode 1 copies the content as plain text with an empty label; if the clipboard
                // service is unavailable, nothing happens and the dialog stays open.
                if(clipboard != null) {
                    clipboard.setPrimaryClip(
                        ClipData.newPlainText("", dialog.content)
                    )
                    dialog.context.showToast("复制成功")
                    dialog.dismiss()
                }
            }
            else -> {
                dialog.listener.invoke(false)
                dialog.dismiss()
            }
        }
    }
}
