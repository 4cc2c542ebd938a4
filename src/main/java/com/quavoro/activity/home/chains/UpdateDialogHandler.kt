/*
 * Acts as one step of a dialog chain: it asks the setting service for an update check and hands
 * control to the next handler once the user confirms or cancels.
 */
package com.quavoro.activity.home.chains

import androidx.fragment.app.FragmentActivity
import com.quavoro.setting_export.SettingService
import com.xiaojinzi.component.impl.service.ServiceManager
import java.lang.ref.WeakReference

class UpdateDialogHandler(activity: FragmentActivity) : DialogHandler() {
    private val activityRef = WeakReference(activity)

    override fun handlerRequest() {
        // If the activity is gone or finishing, or the service is absent, this returns without
        // calling passToNext.
        val activity = activityRef.get() ?: return
        if (activity.isFinishing) return
        val settingService = ServiceManager.get(SettingService::class) ?: return
        settingService.checkUpdate(activity, false, object : SettingService.OnCheckUpdateCallback {
            override fun onConfirm() {
                passToNext()
            }

            override fun onCancel() {
                passToNext()
            }
        })
    }
}
