/*
 * Passes Reply for mode 0, Report for mode 1 and LookMe for any other mode to the
 * OtherUserIndexDialog listener, then dismisses the dialog.
 */
package com.quavoro.tv.ui.sxhbase.dialog

import android.view.View

class OtherUserMenuClickHandler(
    private val dialog: OtherUserIndexDialog,
    private val mode: Int
): Function1<View, Unit> {
    override fun invoke(p1: View) {
        when(mode) {
            0 -> {
                dialog.listener.invoke(ClickType.Reply)
                dialog.dismiss()
            }
            1 -> {
                dialog.listener.invoke(ClickType.Report)
                dialog.dismiss()
            }
            else -> {
                dialog.listener.invoke(ClickType.LookMe)
                dialog.dismiss()
            }
        }
    }
}
