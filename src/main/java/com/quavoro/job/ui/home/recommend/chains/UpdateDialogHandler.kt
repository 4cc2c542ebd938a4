/*
 * A step in a chain of dialog handlers that asks SettingService to check for an app update and
 * then calls handleNext so the following handler can run. On channels where updates are disabled,
 * it skips the check and moves on at once.
 */
package com.quavoro.job.ui.home.recommend.chains

import androidx.fragment.app.FragmentActivity
import com.quavoro.baselibrary.utils.ChannelUtil
import com.quavoro.setting_export.SettingService
import com.xiaojinzi.component.impl.service.ServiceManager
import java.lang.ref.WeakReference

/**
 * 更新弹窗
 */
class UpdateDialogHandler(activity: FragmentActivity) : DialogHandler() {

    private val activityRef = WeakReference(activity)

    override fun handlerRequest() {
        val activity = activityRef.get()
        // If the activity has been collected or is finishing, nothing happens and handleNext is
        // not called, so the chain stops at this step.
        if (activity != null && !activity.isFinishing) {
            if (!ChannelUtil.isUpdateDisabledChannel()) {
                // If no SettingService is registered, the apply block is skipped and handleNext is
                // not called either.
                ServiceManager.get(SettingService::class)?.apply {
                    checkUpdate(
                        activity,
                        false,
                        object : SettingService.OnCheckUpdateCallback {

                            override fun onCheckUpdateResult(
                                hasUpdate: Boolean,
                                exception: Throwable?
                            ) {
                                // With no update, the chain moves on as soon as the result
                                // arrives. When an update exists, only onCheckUpdateDone moves it
                                // forward.
                                if (!hasUpdate) {
                                    handleNext()
                                }
                            }

                            override fun onCheckUpdateDone() {
                                handleNext()
                            }
                        }
                    )
                }
            } else {
                handleNext()
            }
        }
    }
}
