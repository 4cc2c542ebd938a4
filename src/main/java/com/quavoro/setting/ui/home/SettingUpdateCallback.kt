/*
 * Reacts to the result of an update check by showing a toast.
 */
package com.quavoro.setting.ui.home

import com.quavoro.ktutils.core.showToast
import com.quavoro.setting_export.SettingService

/**
 * 检查更新回调
 */
internal class SettingUpdateCallback(val activity: SettingActivity) : SettingService.OnCheckUpdateCallback {

    override fun onConfirm() {

    }

    /**
     * A cancelled check is reported to the user as already being on the latest version.
     */
    override fun onCancel() {
        activity.showToast("当前已是最新版本")
    }
}
