/*
 * Asks the Huawei app market, through the JosApps update client, whether a newer build exists, and
 * suspends until the SDK calls back. An update-info callback that carries an ApkUpgradeInfo shows
 * the SDK's own update dialog. Every first update-info callback resumes with a non-forced
 * AppUpdateResponse. A store error resumes with null. Update-info callbacks that arrive after the
 * resume can only record an ignored version.
 */
package com.quavoro.setting.update

import android.content.Intent
import com.huawei.hms.jos.JosApps
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack
import com.quavoro.ktutils.application
import com.quavoro.setting.model.AppUpdateResponse
import com.quavoro.setting_export.SettingConfig
import android.content.Context
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class HuaweiUpdateHandler: UpdateHandler() {
    override suspend fun checkPlatformUpdate(context: Context): AppUpdateResponse? {
        // Captured by the callback: it is filled from an ApkUpgradeInfo's oldVersionName_ and read
        // by later callbacks, so it stays empty until such info arrives.
        var currentVersion = ""
        return suspendCancellableCoroutine { continuation ->
            val callBack = object : CheckUpdateCallBack {
                override fun onUpdateInfo(intent: Intent?) {
                    if (intent != null) {
                        val status = intent.getIntExtra("buttonstatus", -1)
                        // A buttonstatus of 100 saves the version taken from an earlier callback
                        // as ignored. Before any ApkUpgradeInfo has arrived the version is empty,
                        // so nothing is saved.
                        if (status == 100 && currentVersion.isNotEmpty()) {
                            SettingConfig.setIgnoreUpdateVersion(currentVersion)
                        }
                    }

                    // The coroutine resumes only once. Later update-info callbacks, such as a
                    // button result from the shown dialog, stop here after the ignore check.
                    if (continuation.isCompleted) {
                        return
                    }
                    val info =
                        intent?.getSerializableExtra("updatesdk_update_info")
                    if (info is ApkUpgradeInfo) {
                        //解析和弹框处理。
                        currentVersion = info.oldVersionName_
                        // The dialog is compulsory only when the SDK flag equals 1.
                        JosApps.getAppUpdateClient(application).showUpdateDialog(
                            application,
                            info,
                            info.isCompulsoryUpdate_ == 1
                        )
                    }

                    // Resumes with force = false whether or not a dialog was shown, and also when
                    // the intent is null.
                    continuation.resume(
                        AppUpdateResponse(
                            force = false
                        )
                    )
                }

                override fun onMarketInstallInfo(intent: Intent?) {
                
                }

                override fun onMarketStoreError(responseCode: Int) {
                }

                override fun onUpdateStoreError(responseCode: Int) {
                    continuation.resume(null)
                }
            }
            JosApps.getAppUpdateClient(application).checkAppUpdate(application, callBack)

        }
    }

    /**
     * Returns a non-null, empty action, unlike the default handler, which returns null.
     */
    override fun getUpdateAction(context: Context): (() -> Unit)? {
        return {}
    }
}
