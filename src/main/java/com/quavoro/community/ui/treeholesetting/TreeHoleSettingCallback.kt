/*
 * Routes six kinds of event from TreeHoleSettingActivity through one invoke method, with the fixed
 * index choosing the action: show an error and close, show the blacklist count, sync the switches
 * from loaded user info or from a saved setting, close, or open the blacklist screen. The argument
 * is cast to the type its action needs, so each instance must be tied to a source of that type.
 */
package com.quavoro.community.ui.treeholesetting

import android.content.Intent
import com.quavoro.community.model.request.PrivateSettingRequest
import com.quavoro.community.model.response.PrivateUserInfo
import com.quavoro.community.ui.treeholeblacklist.BlackListActivity
import com.quavoro.ktutils.core.showToast

// Shared by several observers and click listeners of the activity; index selects the action.
class TreeHoleSettingCallback(
    private val activity: TreeHoleSettingActivity,
    private val index: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        when (index) {
            0 -> {
                // Non-null cast: a null or non-String argument throws here, before the toast or
                // finish runs.
                val errorMsg = p1 as String
                activity.showToast(errorMsg)
                activity.finish()
            }

            1 -> {
                // Nullable cast, matching the nullable count that TreeHoleSettingVM posts.
                val size = p1 as Int?
                val activityBinding =
                    activity.binding
                // Leaves the loading state once the count has arrived.
                activityBinding.stateFrame.showContent()

                val mBinding = activity.binding
                mBinding.infoText.text = "${size}人"
            }

            2 -> {
                val userInfo = p1 as PrivateUserInfo?
                if (userInfo != null) {
                    activity.updateSwitchState(userInfo.isInteractive, userInfo.isReceiveDeliver)
                }
            }

            3 -> {
                val settingInfo = p1 as PrivateSettingRequest
                activity.updateSwitchState(settingInfo.isInteractive, settingInfo.isReceiveDeliver)
            }

            4 -> {
                activity.finish()
            }

            else -> {
                // Every index other than 0 to 4, negatives included, lands here; the launcher
                // delivers the blacklist screen's result back to the activity.
                val intent = Intent(activity, BlackListActivity::class.java)
                activity.activityResultLauncher.launch(intent)
            }
        }
        // Unit satisfies the Function1<Any?, Any?> return type.
        return Unit
    }
}
