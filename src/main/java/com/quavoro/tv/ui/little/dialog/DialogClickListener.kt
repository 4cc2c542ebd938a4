/*
 * Maps a click to a dialog action by index. 0 hides the keyboard or dismisses a LiveInputDialog, 1
 * submits it, and any other index dismisses a WifiPlayTipsDialog.
 */
package com.quavoro.tv.ui.little.dialog

import android.app.Dialog
import android.view.View

class DialogClickListener(
    private val dialog: Dialog,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The casts throw ClassCastException if the argument isn't a View or the dialog type
        // doesn't match the index.
        p1 as View
        when(index){
            0 -> {
                (dialog as LiveInputDialog).hideKeyboardOrDismiss()
            }
            1 -> {
                (dialog as LiveInputDialog).submit()
            }
            else -> {
                (dialog as WifiPlayTipsDialog).dismiss()
            }
        }
    }

}
