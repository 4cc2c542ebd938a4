/*
 * Handles one callback type in three ways, chosen by the function code. Code 0 takes a server
 * push-setting response, stores it on the activity as the editable settingQuest and copies its
 * flags into the adapter's switches. Code 1 opens the system notification settings for a named
 * message category. Any other code runs _this as a no-argument function. Code 0 must run before
 * PushSettingToggleListener can change or send anything, because that class only acts on a
 * non-null settingQuest.
 */
package com.quavoro.setting.ui.push

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.quavoro.setting.model.PushSettingQuest
import com.quavoro.setting.model.PushSettingResponse

/**
 * _this must match the code: a PushSettingActivity for 0 and 1, and a () -> Unit otherwise. A
 * wrong type fails with ClassCastException at the cast.
 */
class PushSettingDispatcher(val _this: Any, val function: Int): (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when(function) {
            0 -> {
                // A null response leaves both the activity and the adapter untouched.
                val pushSettingResponse = p1 as PushSettingResponse?
                pushSettingResponse?.let { resp ->
                    _this as PushSettingActivity
                    val disableNight = resp.disableNight
                    val disableNoon = resp.disableNoon
                    val msgCfg = resp.msgCfg
                    val subCfg = resp.subCfg

                    // settingQuest is the object that later toggles edit and send back.
                    _this.settingQuest = PushSettingQuest(
                        disableNight,
                        disableNoon,
                        msgCfg,
                        subCfg
                    )
                    val adapter = _this.adapter.value
                    // Switches are matched by exact title text; an item whose title matches none
                    // of these keeps its current switch value.
                    adapter.pushSettingInfo.forEachIndexed { index, item ->
                        when(item.title){
                            "空宣通知" -> {
                                item.switch = subCfg.platform.tV
                            }
                            "今日机遇" -> {
                                item.switch = subCfg.platform.opportunity
                            }
                            "问答社区" -> {
                                item.switch = subCfg.platform.qandA
                            }
                            "求职日历" -> {
                                item.switch = subCfg.platform.calendar
                            }
                            "树洞来信" -> {
                                item.switch = subCfg.platform.treeHoles
                            }
                            "僧僧小助手" -> {
                                item.switch = subCfg.platform.guide
                            }
                            "企业最新招聘资讯" -> {
                                item.switch = subCfg.ad.enterprise
                            }
                            "活动推送" -> {
                                item.switch = subCfg.ad.activities
                            }
                            "课程推送" -> {
                                item.switch = subCfg.ad.course
                            }
                            "每日一题" -> {
                                item.switch = subCfg.ad.dailyexam
                            }
                            "其他" -> {
                                item.switch = subCfg.ad.other
                            }
                            "夜间免打扰" -> {
                                item.switch = disableNight
                            }
                            "午间免打扰" -> {
                                item.switch = disableNoon
                            }
                        }
                        // Every item is notified with the switch payload, whether it matched or
                        // not, so the adapter receives a partial-change payload instead of a full
                        // rebind.
                        adapter.notifyItemChanged(index, "payloads_switch")
                    }
                }
            }
            1 -> {
                val activity = _this as PushSettingActivity
                // p1 must be a non-null String naming a category. An unknown name gives a null
                // channel id and falls through to the app-wide settings below.
                val channelId = when(p1 as String){
                    "HR消息" -> "high_custom_1"
                    "广告推送" -> "channel_push_ads"
                    "平台推送" -> "channel_push_platform_info"
                    else -> null
                }
                if (channelId != null) {
                    // Only a non-null, non-empty value switches to the prefixed id; null or empty
                    // uses the plain channel id.
                    val miuiVersion = PushSettingViewModel.getMiuiVersionCode()
                    // Channels registered through MiPush carry its prefix
                    val channel = if (miuiVersion != null && miuiVersion.length > 0) {
                        "mipush|com.quavoro.activity|$channelId"
                    } else {
                        channelId
                    }
                    // This is null when no channel with that id is registered, which selects the
                    // app-level page below.
                    val channelCompat = NotificationManagerCompat.from(activity).getNotificationChannelCompat(channel)

                    val intent = Intent()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On API 26 and later, an existing channel opens its own settings page; a
                        // missing one opens the app's notification page instead.
                        if (channelCompat != null) {
                            intent.action = "android.settings.CHANNEL_NOTIFICATION_SETTINGS"
                            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                            intent.putExtra("android.provider.extra.CHANNEL_ID", channelCompat.id)
                        }else{
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                        }
                    }else{
                        // Before API 26 there are no channels, so the app details page opens, and
                        // NEW_TASK is added only on this path.
                        intent.apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            data = Uri.fromParts("package", activity.packageName, null)
                        }
                    }
                    activity.startActivity(intent)
                } else {
                    val intent = Intent()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                    }else{
                        // This pre-26 path passes the package as a data URI, and the package and
                        // uid as extras.
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.data = Uri.fromParts("package", activity.packageName, null)
                        intent.putExtra("app_package", activity.packageName)
                        intent.putExtra("app_uid", activity.applicationInfo.uid)
                    }
                    activity.startActivity(intent)
                }
            }
            else -> {
                // Any other code casts p1 to View, which throws if it is anything else, and then
                // calls _this.
                p1 as View
                (_this as () -> Unit).invoke()
            }
        }
        // Unit is returned for every code, so callers get no result back.
        return Unit
    }
}
