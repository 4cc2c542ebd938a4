/*
 * Turns the XiaomiUpdateAgent callback check into a suspending call. The call resumes with a
 * non-null response on every callback code, so the base class never falls back to the settings
 * server for this store.
 */
package com.quavoro.setting.update

import android.content.Context
import com.quavoro.ktutils.application
import com.quavoro.setting.model.AppUpdateResponse
import com.xiaomi.market.sdk.XiaomiUpdateAgent
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class XiaomiUpdateHandler : UpdateHandler() {
    override suspend fun checkPlatformUpdate(context: Context): AppUpdateResponse? {
        // The agent's own popup is off so the returned response decides what the user sees, and
        // the check runs on any network.
        XiaomiUpdateAgent.setUpdateAutoPopup(false)
        XiaomiUpdateAgent.setCheckUpdateOnlyWifi(false)
        return suspendCancellableCoroutine {
            // The listener is set before update starts so the result is not missed; code 0 means a
            // new version and any other code means none.
            XiaomiUpdateAgent.setUpdateListener { code, info ->
                it.resume(
                    if (code == 0) AppUpdateResponse(
                        changeLog = info.updateLog,
                        newVersion = info.versionName,
                        hasNewVersion = true,
                        newVersionCode = info.versionCode.toLong()
                    ) else AppUpdateResponse(
                        hasNewVersion = false
                    )
                )
            }
            XiaomiUpdateAgent.update(application, false)
        }
    }

    override fun getUpdateAction(context: Context): () -> Any? {
        return {
            XiaomiUpdateAgent.update(context, false)
        }
    }
}
