/*
 * Handles the calendar permission prompt's buttons: every type closes the dialog, and any type
 * other than 0 then calls onGranted.
 */
package com.quavoro.tv.ui.little.dialog

import android.view.View

internal class RequestCalendarPermissionClick(
    private val dialog: RequestCalendarPermissionDialog,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(p1: View) {
        when (type) {
            /*0*/
            0 -> {
                dialog.dismiss()
            }

            else -> {
                // The dialog closes before the callback runs, so the callback never starts while
                // the prompt is still showing.
                dialog.dismiss()
                dialog.onGranted.invoke()
            }

        }
    }

}
