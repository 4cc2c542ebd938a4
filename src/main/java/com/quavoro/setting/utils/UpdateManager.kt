/*
 * Checks for an app update through a handler picked by the device's ROM name. It then decides
 * whether to show the update dialog. The handler is built and queried inside withIo. Every path
 * that shows no dialog calls onCancel on the optional callback, and so does any error caught by
 * launchCatch. A version the user chose to ignore is skipped unless force is true.
 */
package com.quavoro.setting.utils

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LifecycleCoroutineScope

import com.quavoro.baselibrary.utils.RomUtils
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.withIo
import com.quavoro.setting.ui.update.UpdateDialog
import com.quavoro.setting.update.DefaultUpdateHandler
import com.quavoro.setting.update.HonorUpdateHandler
import com.quavoro.setting.update.HuaweiUpdateHandler
import com.quavoro.setting.update.OppoUpdateHandler
import com.quavoro.setting.update.UpdateHandler
import com.quavoro.setting.update.VivoUpdateHandler
import com.quavoro.setting.update.XiaomiUpdateHandler
import com.quavoro.setting_export.SettingConfig
import com.quavoro.setting_export.SettingService

object UpdateManager {

    /**
     * force bypasses the ignored-version check only. A response with no new version still cancels.
     */
    fun checkUpdateVersion(
        scope: LifecycleCoroutineScope,
        context: Context,
        force: Boolean,
        callback: SettingService.OnCheckUpdateCallback?
    ) {
        // An exception anywhere in the block, including the handler's checkUpdate, reports
        // onCancel instead of showing anything.
        scope.launchCatch(onError = {
            callback?.onCancel()
        }) {
            val response = withIo {
                // The first matching ROM name wins, and any unlisted ROM falls back to
                // DefaultUpdateHandler.
                val updateHandler: UpdateHandler = when {
                    "vivo".equals(
                        RomUtils.getRomInfo().name, ignoreCase = true
                    ) -> VivoUpdateHandler()

                    "huawei".equals(
                        RomUtils.getRomInfo().name, ignoreCase = true
                    ) -> HuaweiUpdateHandler()

                    "xiaomi".equals(
                        RomUtils.getRomInfo().name, ignoreCase = true
                    ) -> XiaomiUpdateHandler()

                    RomUtils.OPPO_BRANDS[0].equals(
                        RomUtils.getRomInfo().name, ignoreCase = true
                    ) -> OppoUpdateHandler()

                    "honor".equals(
                        RomUtils.getRomInfo().name, ignoreCase = true
                    ) -> HonorUpdateHandler()

                    else -> DefaultUpdateHandler()
                }
                updateHandler.checkUpdate(context)
            }
            // No new version means nothing to show, so the caller is told the check ended.
            if (!response.hasNewVersion) {
                callback?.onCancel()
                return@launchCatch
            }
            // A blank ignored value never suppresses. Otherwise it matches either the numeric code
            // or the version name. For example, a stored "120" suppresses a response whose
            // newVersionCode is 120.
            if (!force &&
                SettingConfig.getIgnoreUpdateVersion()
                    .isNotBlank() && (SettingConfig.getIgnoreUpdateVersion()
                    .equals(response.newVersionCode.toString()) || SettingConfig.getIgnoreUpdateVersion()
                    .equals(response.newVersion))
            ) {
                callback?.onCancel()
                return@launchCatch
            }
            // The dialog receives this lambda, so the caller's onCancel is reached through the
            // dialog.
            val updateCallback: () -> Unit = {
                callback?.onCancel()
            }
            if (context is Activity) {
                // Showing a dialog on a destroyed or finishing activity would fail, so the dialog
                // is skipped there.
                if (!context.isDestroyed && !context.isFinishing) {
                    UpdateDialog.show(context, response, updateCallback)
                }
            } else {
                // Non-Activity contexts have no lifecycle state to check, so the dialog is shown
                // directly.
                UpdateDialog.show(context, response, updateCallback)
            }
        }
    }
}
