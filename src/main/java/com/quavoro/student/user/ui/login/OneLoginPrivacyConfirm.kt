/*
 * Runs when the overlay's consent is accepted. It hides the overlay, ticks the SDK checkbox, then
 * resumes the choice in pendingAction, where 3 triggers the SDK login click and any other unlisted
 * value does nothing.
 */
package com.quavoro.student.user.ui.login

import android.view.View
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.quavoro.sharelibrary.AuthAction
import com.quavoro.student.user.databinding.StuUserViewCheckPrivacyBinding

class OneLoginPrivacyConfirm(
    private val binding: StuUserViewCheckPrivacyBinding,
    private val helper: OneLoginHelper,
    private val activity: LoginActivity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        binding.root.visibility = View.GONE
        OneKeyLoginManager.getInstance().setCheckBoxValue(true)
        when (helper.pendingAction) {
            0 -> AuthAction.authorizeQQ(
                activity,
                activity.onAuthorizeListener
            )

            1 -> AuthAction.authorizeWeChat(
                activity.onAuthorizeListener
            )

            2 -> AuthAction.authorizeWeibo(
                activity,
                activity.onAuthorizeListener
            )

            3 -> OneKeyLoginManager.getInstance().performLoginClick()
        }
        // Resetting to 3 means a later confirm without a new button press falls back to one-key
        // login.
        helper.pendingAction = 3
    }
}
