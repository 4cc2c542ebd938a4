/*
 * Click actions for the more-operation dialog. Kind 0 opens SetIdentityActivity from the dialog's
 * activity. Other kinds clear the stored token, start the login screen and finish the current
 * activity.
 */
package com.quavoro.hr.user.ui.dialog

import android.content.Intent
import android.view.View
import com.quavoro.hr.user.ui.login.HrLoginActivity
import com.quavoro.hr.user.ui.other.SetIdentityActivity
import com.quavoro.hr.user.user.HrUserManager

class MoreOperationClickHandler(
    private val dialog: MoreOperationDialog,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                val context = dialog.activity
                context.startActivity(Intent(context, SetIdentityActivity::class.java))
            }
            else -> {
                HrUserManager.clearToken()
                HrLoginActivity.start(dialog.activity)
                dialog.activity.finish()
            }
        }
    }
}
