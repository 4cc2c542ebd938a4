/*
 * Register-success clicks. Kind 0 dismisses and then runs onConfirm. Any other kind only
 * dismisses.
 */
package com.quavoro.hr.user.ui.dialog

import android.view.View

class RegisterSuccessClickHandler(
    private val dialog: RegisterSuccessDialog,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                dialog.onConfirm()
            }
            else -> dialog.dismiss()
        }
    }
}
