/*
 * Asks the settings server for the store's latest release and builds an update response from its
 * full version code. A null server payload returns null, so the base class falls back to its own
 * server check. Accepting the update starts the store update manager.
 */
package com.quavoro.setting.update

import android.content.Context
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.getAppVersionCode
import com.quavoro.setting.api.settingServers
import com.quavoro.setting.model.AppUpdateResponse

class OppoUpdateHandler : UpdateHandler() {
    override suspend fun checkPlatformUpdate(context: Context): AppUpdateResponse? {
        val versionCode = settingServers.getOppoUpdate().data
        if (versionCode == null) {
            return null
        }
        // A missing code leaves newVersion empty and compares as 0, so no update shows; code 120
        // against installed 118 gives true.
        return AppUpdateResponse(
            changeLog = "检测到新版本，是否前往更新",
            // The store names its release by its version code alone.
            newVersion = versionCode.result.fullVersionCode?.toString().orEmpty(),
            hasNewVersion = (versionCode.result.fullVersionCode ?: 0L) > application.getAppVersionCode(
                application.packageName
            ),
            newVersionCode = versionCode.result.fullVersionCode,
        )
    }

    override fun getUpdateAction(context: Context): () -> Any? {
        return {
            StoreUpdateManager.getInstance(context).startAppUpdate()
        }
    }
}
