/*
 * Maps a click on a reply's menu option to one callback, chosen by index. Any index above 1 means
 * delete.
 */
package com.quavoro.community.ui.dialog

import android.view.View

/**
 * Option clicks of [ReplyOptionDialog]; [index] selects the callback to invoke.
 */
class ReplyOptionClickHandler(
    val dialog: ReplyOptionDialog,
    val index: Int
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (index) {
            0 -> {
                // Dismissal comes before the callback in every branch. A null callback just closes
                // the menu.
                dialog.dismiss()
                dialog.callback?.onCopy()
            }
            1 -> {
                dialog.dismiss()
                dialog.callback?.onReport()
            }
            else -> {
                dialog.dismiss()
                dialog.callback?.onDelete()
            }
        }
    }
}
