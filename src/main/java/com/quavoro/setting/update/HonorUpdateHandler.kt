package com.quavoro.setting.update

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import com.dorbebex.updater.upsdk.UpdateState
import com.dorbebex.updater.upsdk.api.AppResponseInfo
import com.dorbebex.updater.upsdk.api.Callback
import com.dorbebex.updater.upsdk.api.InteractionCallback
import com.dorbebex.updater.upsdk.model.AppInfo
import com.dorbebex.updater.upsdk.util.CommonUtils
import com.dorbebex.updater.upsdk.util.MainThreadUtils
import com.dorbebex.updater.upsdk.util.PackageUtils
import com.dorbebex.updater.upsdk.util.ThreadPoolManager
import com.dorbebex.updater.upsdk.util.UpdateDialogTask
import com.dorbebex.updater.upsdk.util.UpdateStatusQueryTask
import com.quavoro.ktutils.core.ActivityManageUtil
import com.quavoro.setting.R
import com.quavoro.setting.model.AppUpdateResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class HonorUpdateHandler : UpdateHandler() {
    /**
     * The handler's own resumes pass null, so the server's check follows. Once the store's update
     * dialog shows, it answers with no update itself, so the app shows no second dialog.
     */
    override suspend fun checkPlatformUpdate(context: Context): AppUpdateResponse? {
        return suspendCancellableCoroutine { continuation ->
            val updateSDKCallback = object : Callback {
                override fun onResponse(responseInfo: AppResponseInfo?) {
                    val activity = ActivityManageUtil.getTopActivity()
                    val interactionCallback = HonorInteractionCallback(continuation)
                    // appInfo is read before the throttle check and timestamp update below.
                    val appInfo: AppInfo? = UpdateState.appInfo
                    // For example, a previous check 3000 ms ago is skipped if UpdateState.checking is
                    // already set, and allowed if it is not; at 6000 ms it is always allowed.
                    val subTimeMillisLastTime: Long =
                        SystemClock.elapsedRealtime() - UpdateState.lastCheckTime
                    val cacheCheck = UpdateState.checking
                    // 距上次检查不足 1 秒，或已检查过且不足 5 秒时直接结束
                    if (subTimeMillisLastTime < 1000 || cacheCheck && subTimeMillisLastTime < 5000) {
                        interactionCallback.onFinish()
                        return
                    }
                    // The timestamp and flag are set before any validation, so a check that fails
                    // still counts toward the throttle.
                    UpdateState.lastCheckTime = SystemClock.elapsedRealtime()
                    UpdateState.checking = true
                    // Branches that leave with return@run produce a code that is passed to
                    // UpdateState.notifyResult below. Branches using a bare return exit onResponse and never make
                    // that call.
                    val resultCode: Int = run {
                        if (activity == null || activity.getApplicationContext() == null) {
                            return@run 3015
                        }
                        val context = activity.getApplicationContext()
                        if (activity.isFinishing()) {
                            UpdateState.showMessage(
                                context,
                                context.getString(R.string.update_activity_not_exist),
                                false,
                                interactionCallback
                            )
                            return@run 3001
                        }

                        // Any nonzero SDK code stops the check here. Code 4 gives its own message,
                        // and every other nonzero code gives the generic error.
                        if (responseInfo!!.code != 0) {
                            if (responseInfo.code == 4) {
                                UpdateState.showMessage(
                                    context,
                                    context.getString(R.string.update_failure),
                                    false,
                                    interactionCallback
                                )
                                return@run 3003
                            }
                            UpdateState.showMessage(
                                context,
                                context.getString(R.string.update_check_error),
                                false,
                                interactionCallback
                            )
                            return@run 3004
                        }

                        // A missing appInfo or empty pkgName is handled the same as a failed check.
                        if (appInfo == null || TextUtils.isEmpty(appInfo.pkgName)) {
                            UpdateState.showMessage(
                                context,
                                context.getString(R.string.update_check_error),
                                false,
                                interactionCallback
                            )
                            return@run 3005
                        }
                        val currentVer =
                            PackageUtils.toLongOrZero(
                                PackageUtils.getVersionCodeString(
                                    PackageUtils.getPackageInfo2(
                                        context,
                                        context.getPackageName()
                                    )
                                )
                            )
                        // The update goes ahead only when the installed version, converted by PackageUtils,
                        // is strictly below the offered one. An equal version ends with 3006.
                        if (currentVer >= PackageUtils.toLongOrZero(appInfo.versionCode)) {
                            UpdateState.showMessage(
                                context,
                                context.getString(R.string.update_check_error),
                                false,
                                interactionCallback
                            )
                            return@run 3006
                        }
                        val appInfoClone: AppInfo = appInfo.clone()
                        if (appInfoClone.inAppMarket) {
                            val downloadType: Int = appInfoClone.downloadType
                            MainThreadUtils.runOnMainThread(
                                UpdateDialogTask(
                                    appInfoClone,
                                    downloadType,
                                    activity,
                                    interactionCallback
                                )
                            )
                            return
                        }
                        // When the same version was already offered through the market path, the
                        // update_market message is shown instead.
                        if (UpdateState.isMarketBusy(UpdateState.statusCode)) {
                            val versionCode = appInfoClone.versionCode
                            if (!TextUtils.isEmpty(UpdateState.updateVersionCode)
                                && UpdateState.updateVersionCode == versionCode
                            ) {
                                UpdateState.showMessage(
                                    context,
                                    context.getString(R.string.update_market),
                                    false,
                                    interactionCallback
                                )
                                return@run 3014
                            }
                        }
                        // 支持版本不低于 4.0 时，在非主线程执行更新任务
                        if (CommonUtils.getSupportVersion(context) >= 4.0f) {
                            val updateRunnable = UpdateStatusQueryTask(
                                appInfoClone,
                                context,
                                interactionCallback,
                                activity
                            )
                            // On the main thread the runnable is passed to the thread pool. On any other
                            // thread it runs inline on the current thread.
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                ThreadPoolManager.execute(updateRunnable)
                                return
                            }
                            updateRunnable.run()
                            return
                        }
                        MainThreadUtils.runOnMainThread(
                            UpdateDialogTask(
                                appInfoClone,
                                0,
                                activity,
                                interactionCallback
                            )
                        )
                        return
                    }
                    UpdateState.notifyResult(
                        interactionCallback,
                        resultCode
                    )
                }
            }

            // Without an application context the SDK request is not dispatched. The callback gets
            // a response with code 2, which ends on the throttle or on the nonzero-code branch.
            if (context.getApplicationContext() == null) {
                updateSDKCallback.onResponse(AppResponseInfo(2))
                return@suspendCancellableCoroutine
            }
            ThreadPoolManager.execute(HonorStoreCheck(context, updateSDKCallback))

        }
    }

    override fun getUpdateAction(context: Context): (() -> Unit)? = {}
}

/**
 * Ends the Honor store's check: each result the update flow reports resumes the check with no
 * platform answer, unless an earlier report (or the shown update dialog) already did.
 */
class HonorInteractionCallback(
    @JvmField val continuation: CancellableContinuation<AppUpdateResponse?>
) : InteractionCallback() {
    override fun onFinish() {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }
}
