/*
 * Handles the third-party buttons on the one-key screen. If the SDK privacy checkbox is ticked, it
 * starts QQ, WeChat or Weibo authorization with the activity's listener. Otherwise it records the
 * choice in helper.pendingAction and shows the overlay, so OneLoginPrivacyConfirm can resume it.
 * Any action other than 0 or 1 means Weibo.
 */
package com.quavoro.student.user.ui.login

import android.view.View
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.quavoro.sharelibrary.AuthAction

class OneLoginPrivacyAction(
    private val activity: LoginActivity,
    private val helper: OneLoginHelper,
    private val action: Int
) : (View) -> Unit {

    override fun invoke(p1: View) {
        when (action) {
            0 -> { // QQ authorize
                if (OneKeyLoginManager.getInstance().privacyCheckBox.isChecked) {
                    AuthAction.authorizeQQ(activity, activity.onAuthorizeListener)
                } else {
                    helper.pendingAction = 0
                    // If privacyView is null, pendingAction still changes but nothing is shown.
                    helper.privacyView?.visibility = View.VISIBLE
                }
            }
            1 -> { // WeChat authorize
                if (OneKeyLoginManager.getInstance().privacyCheckBox.isChecked) {
                    AuthAction.authorizeWeChat(activity.onAuthorizeListener)
                } else {
                    helper.pendingAction = 1
                    helper.privacyView?.visibility = View.VISIBLE
                }
            }
            else -> { // Weibo authorize
                if (OneKeyLoginManager.getInstance().privacyCheckBox.isChecked) {
                    AuthAction.authorizeWeibo(activity, activity.onAuthorizeListener)
                } else {
                    helper.pendingAction = 2
                    helper.privacyView?.visibility = View.VISIBLE
                }
            }
        }
    }

}
