/*
 * Asks the settings server for the store's latest release, which arrives as a text version code
 * and a separate version name, and builds an update response from them. A null payload returns
 * null so the base class can fall back. Accepting the update starts the store update manager.
 */
package com.quavoro.setting.update

import android.content.Context
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.getAppVersionCode
import com.quavoro.setting.api.settingServers
import com.quavoro.setting.model.AppUpdateResponse

class VivoUpdateHandler : UpdateHandler() {
    override suspend fun checkPlatformUpdate(context: Context): AppUpdateResponse? {
        val versionCode = settingServers.getVivoUpdate().data
        if (versionCode == null) {
            return null
        }

        // The store reports the version code as text; a non-numeric value is treated as unknown
        val vivoVc = try {
            versionCode.versionCode?.toLong()
        } catch (e: Exception) {
            null
        }
        val vivoVn = versionCode.versionName ?: ""
        // A missing or unparsable code compares as 0, so no update shows; "205" against installed
        // 200 gives true.
        return AppUpdateResponse(
            changeLog = "检测到新版本，是否前往更新",
            newVersion = vivoVn,
            hasNewVersion = (vivoVc ?: 0L) > application.getAppVersionCode(
                application.packageName
            ),
            newVersionCode = vivoVc
        )
    }

    override fun getUpdateAction(context: Context): () -> Any? {
        return {
            StoreUpdateManager.getInstance(context).startAppUpdate()
        }
    }
}
