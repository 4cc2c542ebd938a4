/*
 * Carries out one UI action of the message notification settings screen, chosen by the index fixed
 * at construction. As a Function1 it can be passed wherever a one-argument callback is expected.
 * Only index 1 reads the argument: it copies a loaded NotifyStateModel onto the activity's four
 * switches. The other indices close the screen, open PushSettingActivity, or open the system
 * notification settings for this app.
 */
package com.quavoro.setting.ui.msgnotify

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.quavoro.setting.model.NotifyStateModel
import com.quavoro.setting.ui.push.PushSettingActivity

class MsgNotifyActionHandler(
    private val activity: MsgNotifySettingActivity,
    private val index: Int
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        // Any index other than 0, 1 or 2, including negative values, reaches the system settings
        // branch.
        when (index) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // A null argument leaves the switches untouched, and a non-null value of another
                // type makes this cast throw.
                val model = it as NotifyStateModel?
                if (model != null) {
                    activity.binding.apply {
                        // Switch numbers do not follow the model's field order: switch2 shows
                        // todayOpportunity, switch4 tvNewspaper, switch1 qa and switch3 treeHole.
                        MsgNotifySettingActivity.setSwitchState(switch2, model.todayOpportunity)
                        MsgNotifySettingActivity.setSwitchState(switch4, model.tvNewspaper)
                        MsgNotifySettingActivity.setSwitchState(switch1, model.qa)
                        MsgNotifySettingActivity.setSwitchState(switch3, model.treeHole)
                    }
                }
            }

            2 -> {
                activity.apply {
                    startActivity(Intent(this@apply, PushSettingActivity::class.java))
                }
            }

            else -> {
                activity.apply {
                    val intent = Intent()
                    when {
                        // From API 26 the per-app notification screen is opened with the package
                        // extra. Older releases open the app details action with a package data URI
                        // and package and uid extras instead.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                        }
                        else -> {
                            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            intent.data = Uri.fromParts("package", packageName, null)
                            intent.putExtra("app_package", packageName)
                            intent.putExtra("app_uid", applicationInfo.uid)
                        }
                    }
                    startActivity(intent)
                }
            }
        }
    }

}
