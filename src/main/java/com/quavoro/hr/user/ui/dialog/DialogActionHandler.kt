/*
 * Shared dialog action chosen by kind, and each kind must match the dialog's type or the cast
 * fails. Kind 0 passes the value to ChooseIndustryDialog's listener as a String, then dismisses.
 * Other kinds only dismiss.
 */
package com.quavoro.hr.user.ui.dialog

import android.app.Dialog

class DialogActionHandler(
    private val dialog: Dialog,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val dialog = dialog as ChooseIndustryDialog
                dialog.listener.invoke(p1 as String)
                dialog.dismiss()
            }
            1 -> (dialog as CreateCompanyTipsDialog).dismiss()
            2 -> (dialog as GotoPcDialog).dismiss()
            else -> (dialog as UpperLimitTipDialog).dismiss()
        }
    }
}
