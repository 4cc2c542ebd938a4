/*
 * Callback that receives the values confirmed in a dialog.
 */
package com.quavoro.message.ui.dialog

interface DialogConfirmListener {
    fun onConfirm(weChat: String?, qq: String)
}
