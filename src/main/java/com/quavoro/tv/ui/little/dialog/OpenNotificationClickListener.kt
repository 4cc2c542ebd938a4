/*
 * Closes an OpenNotificationDialog on click and then runs the supplied action, after casting the
 * argument to View.
 */
package com.quavoro.tv.ui.little.dialog

import android.view.View

class OpenNotificationClickListener(
    private val dialog: OpenNotificationDialog,
    private val action: ()-> Unit,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as View
        when(index){
            0 -> {
                // The dialog is dismissed first, so the action runs after it is gone.
                dialog.dismiss()
                action()
            }
            else -> {
                dialog.dismiss()
                action()
            }
        }
    }

}
