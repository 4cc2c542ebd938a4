/*
 * Routes clicks from the content input dialog by kind. Kind 0 hides the keyboard or dismisses the
 * dialog. Any other kind passes non-blank input text to the dialog's callback.
 */
package com.quavoro.hr.user.ui.dialog

import android.view.View

class ContentInputClickHandler(
    private val dialog: ContentInputDialog,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                dialog.hideKeyboardOrDismiss()
            }
            else -> {
                val text = dialog.binding.inputEdit.text
                if (!text.isNullOrBlank()) {
                    dialog.hideKeyboardOrDismiss()
                    dialog.callback.invoke(text)
                }
            }
        }
    }
}
