/*
 * Runs one settings-screen action per click, picked by the case index given at construction:
 * continuing through Ext.proceed, opening pages or screens, checking the camera or microphone
 * permission first, or logging out. The exit confirmation builds a second handler with case 1, so
 * both exit routes share the same logout steps.
 */
package com.quavoro.hr_double_push.ui.activity

import android.content.Intent
import android.os.Build
import android.view.View
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.hr.user_export.HrLoginService
import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.hr_double_push.util.Ext
import com.quavoro.ktutils.core.ActivityManageUtil
import com.quavoro.ktutils.core.PermissionUtils
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Implements (View) -> Unit, so an instance can be passed directly wherever a click lambda on a
 * View is expected.
 */
internal class HrSettingClickHandler(
    private val activity: HrSettingActivity,
    private val caseIndex: Int,
) : (View) -> Unit {

    override operator fun invoke(view: View) {
        when (caseIndex) {
            0 -> Ext.proceed(activity)
            1 -> {
                // Logout order: every other activity is finished, the session is cleared, the
                // login screen is requested, and this activity finishes last; if no HrLoginService
                // is found, no login screen is opened here.
                ActivityManageUtil.finishOtherActivities(activity::class.java)
                HrUserManagerService.getInstance()?.loginOut()
                ServiceManager.get(HrLoginService::class)?.goLogin(activity)
                activity.finish()
            }
            2 -> Ext.proceed(activity)
            3 -> {
                // Proceeds only when the permission is already held; otherwise the system request
                // is started and nothing else happens in this call.
                if (PermissionUtils.hasPermissions(activity, android.Manifest.permission.RECORD_AUDIO)) {
                    Ext.proceed(activity)
                } else {
                    activity.audioPermissionLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
                }
            }
            4 -> {
                if (PermissionUtils.hasPermissions(activity, android.Manifest.permission.CAMERA)) {
                    Ext.proceed(activity)
                } else {
                    activity.cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
                }
            }
            5 -> Router.with(activity).url("https://www.app.example/rule").forward()
            6 -> Router.with(activity).url("https://ac.app.example/m/rule/208").forward()
            7 -> {
                val dialog = TipsCommonDialog(activity).apply {
                    setTitleText("确认退出？")
                    setPrimaryButton("确定") { HrSettingClickHandler(activity, 1).invoke(view) }
                }
                dialog.show()
            }
            8 -> activity.startActivity(Intent(activity, AccountSettingActivity::class.java))
            9 -> {
                val intent = Intent()
                // On API 26 and up the package goes in the platform extra; older versions read the
                // package name and uid from separate extras under the same action.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", activity.packageName)
                    intent.putExtra("app_uid", activity.applicationInfo.uid)
                }
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
