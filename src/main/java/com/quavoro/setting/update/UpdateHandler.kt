/*
 * Holds the update check that all store-specific handlers share. checkUpdate asks the subclass's
 * store check first, then the settings server's force-update endpoint, and attaches the matching
 * action to the response it returns. Subclasses supply only the store check and its action.
 */
package com.quavoro.setting.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.getAppVersionName
import com.quavoro.ktutils.core.showToast
import com.quavoro.setting.api.settingServers
import com.quavoro.setting.model.AppUpdateResponse

abstract class UpdateHandler {
    companion object {
        /**
         * Opens this app's market details page and returns true; any failure shows a toast and
         * returns false.
         */
        fun openAppMarket(context: Context): Boolean {
            return try {
                val mIntent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + KtUtilCode.getApplication().packageName)
                )
                // The new-task flag lets a context that is not an activity start the market page.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(mIntent)
                true
            } catch (e: Throwable) {
                context.showToast("无法打开应用商店，请手动前往商店更新")
                false
            }
        }

        /**
         * Returned when neither source answers, so checkUpdate never returns null; it carries no
         * update action.
         */
        val emptyResponse = AppUpdateResponse(
            hasNewVersion = false
        )
    }

    abstract suspend fun checkPlatformUpdate(context: Context): AppUpdateResponse?

    suspend fun checkServerUpdate(): AppUpdateResponse? {
        val app = KtUtilCode.getApplication()
        val versionName =
            app.getAppVersionName(app.packageName)
        // Sends the installed version name; a null msg field means the server had no answer.
        return settingServers.getForceUpdate(versionName)
            .msg
    }

    abstract fun getUpdateAction(context: Context): (() -> Any?)?

    // Prefers the platform store's answer and falls back to the own server
    suspend fun checkUpdate(context: Context): AppUpdateResponse {
        val platformResponse = checkPlatformUpdate(context)
        if (platformResponse != null) {
            return platformResponse.apply {
                updateAction = getUpdateAction(context)
            }
        }
        // The server fallback always opens the market page rather than a store-specific action.
        val serverResponse = checkServerUpdate()
        if (serverResponse != null) {
            return serverResponse.apply {
                updateAction = {
                    openAppMarket(context)
                }
            }
        }
        return emptyResponse
    }
}
