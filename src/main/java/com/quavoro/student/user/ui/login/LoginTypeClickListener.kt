/*
 * Handles a tap on one of the login buttons. If the one-key-login privacy checkbox is ticked, it
 * starts the authorization call chosen by loginType. Otherwise it records that type in the helper
 * and shows the privacy tip instead of logging in.
 */
package com.quavoro.student.user.ui.login

import android.view.View
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.quavoro.sharelibrary.AuthAction

class LoginTypeClickListener(

    val activity: LoginActivity,

    val helper: OneLoginHelper,

    val loginType: Int

) : View.OnClickListener {

    override fun onClick(view: View) {

        // Type 0 calls authorize with the activity and type 1 calls authorizeDirectly without it.
        // Any other value, not only 2, falls to authorizeWithActivity.
        when (loginType) {

            0 -> {

                val activity = activity

                val helper = helper

                if (OneKeyLoginManager.getInstance().privacyCheckBox.isChecked) {

                    AuthAction.authorize(activity, activity.authListener)

                } else {

                    // Keeps the tapped type in the helper while the privacy tip is shown. The tip
                    // view may be null, and then nothing becomes visible.
                    helper.pendingLoginType = 0

                    helper.privacyTipView?.visibility = View.VISIBLE

                }

            }

            1 -> {

                val activity = activity

                val helper = helper

                if (OneKeyLoginManager.getInstance().privacyCheckBox.isChecked) {

                    AuthAction.authorizeDirectly(activity.authListener)

                } else {

                    helper.pendingLoginType = 1

                    helper.privacyTipView?.visibility = View.VISIBLE

                }

            }

            else -> {

                val activity = activity

                val helper = helper

                if (OneKeyLoginManager.getInstance().privacyCheckBox.isChecked) {

                    AuthAction.authorizeWithActivity(activity, activity.authListener)

                } else {

                    helper.pendingLoginType = 2

                    helper.privacyTipView?.visibility = View.VISIBLE

                }

            }

        }

    }

}
