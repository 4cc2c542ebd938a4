package com.quavoro.tasksystem.ui.dialog

import android.view.View

/**
 * Click handling of [TipsDialog]: type 0 confirms, any other type only dismisses.
 */
class TipsDialogClickListener(val dialog: TipsDialog, val type: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                // The dialog is dismissed before confirmAction runs, so the action cannot rely on
                // the dialog still showing.
                dialog.dismiss()
                dialog.confirmAction?.invoke()
            }
            else -> dialog.dismiss()
        }
    }
}
