package com.quavoro.setting.update

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import app.share.MultiActionRunnable
import com.google.android.datatransport.runtime.scheduling.jobscheduling.OooO0O0
import com.dorbebex.updater.upsdk.api.AppResponseInfo
import com.dorbebex.updater.upsdk.api.Callback
import com.dorbebex.updater.upsdk.api.InteractionCallback
import com.dorbebex.updater.upsdk.c_2
import com.dorbebex.updater.upsdk.model.a_2
import com.dorbebex.updater.upsdk.util.b_2
import com.dorbebex.updater.upsdk.util.j
import com.dorbebex.updater.upsdk.util.q
import com.quavoro.ktutils.core.ActivityManageUtil
import com.quavoro.message.ui.chat.ChatLazyProvider
import com.quavoro.setting.R
import com.quavoro.setting.model.AppUpdateResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class HonorUpdateHandler : UpdateHandler() {
    /**
     * The only resume in this handler passes null, so the result is always null.
     */
    override suspend fun checkPlatformUpdate(context: Context): AppUpdateResponse? {
        return suspendCancellableCoroutine { continuation ->
            val updateSDKCallback = object : Callback {
                override fun OooO0oO(responseInfo: AppResponseInfo?) {
                    val activity = ActivityManageUtil.getTopActivity()
                    val interactionCallback: InteractionCallback =
                        object : InteractionCallback() {
                            override fun OooO00o() {
                                continuation.resume(null)
                            }
                        }
                    // appInfo is read before the throttle check and timestamp update below.
                    val appInfo: a_2? = c_2.OooO00o
                    // For example, a previous check 3000 ms ago is skipped if c_2.OooO0Oo is
                    // already set, and allowed if it is not; at 6000 ms it is always allowed.
                    val subTimeMillisLastTime: Long =
                        SystemClock.elapsedRealtime() - c_2.OooO0o0
                    val cacheCheck = c_2.OooO0Oo
                    // 距上次检查不足 1 秒，或已检查过且不足 5 秒时直接结束
                    if (subTimeMillisLastTime < 1000 || cacheCheck && subTimeMillisLastTime < 5000) {
                        interactionCallback.OooO00o()
                        return
                    }
                    // The timestamp and flag are set before any validation, so a check that fails
                    // still counts toward the throttle.
                    c_2.OooO0o0 = SystemClock.elapsedRealtime()
                    c_2.OooO0Oo = true
                    // Branches that leave with return@run produce a code that is passed to
                    // c_2.OooO0O0 below. Branches using a bare return exit OooO0oO and never make
                    // that call.
                    val resultCode: Int = run {
                        if (activity == null || activity.getApplicationContext() == null) {
                            return@run 3015
                        }
                        val context = activity.getApplicationContext()
                        if (activity.isFinishing()) {
                            c_2.OooO00o(
                                context,
                                context.getString(R.string.update_activity_not_exist),
                                false,
                                interactionCallback
                            )
                            return@run 3001
                        }

                        // Any nonzero SDK code stops the check here. Code 4 gives its own message,
                        // and every other nonzero code gives the generic error.
                        if (responseInfo!!.OooO00o != 0) {
                            if (responseInfo.OooO00o == 4) {
                                c_2.OooO00o(
                                    context,
                                    context.getString(R.string.update_failure),
                                    false,
                                    interactionCallback
                                )
                                return@run 3003
                            }
                            c_2.OooO00o(
                                context,
                                context.getString(R.string.update_check_error),
                                false,
                                interactionCallback
                            )
                            return@run 3004
                        }

                        // A missing appInfo or empty OooOO0 is handled the same as a failed check.
                        if (appInfo == null || TextUtils.isEmpty(appInfo.OooOO0)) {
                            c_2.OooO00o(
                                context,
                                context.getString(R.string.update_check_error),
                                false,
                                interactionCallback
                            )
                            return@run 3005
                        }
                        val currentVer =
                            b_2.OooO00o(
                                b_2.OooO0OO(
                                    b_2.OooO0O0(
                                        context,
                                        context.getPackageName()
                                    )
                                )
                            )
                        // The update goes ahead only when the installed version, converted by b_2,
                        // is strictly below the offered one. An equal version ends with 3006.
                        if (currentVer >= b_2.OooO00o(appInfo.OooOO0o)) {
                            c_2.OooO00o(
                                context,
                                context.getString(R.string.update_check_error),
                                false,
                                interactionCallback
                            )
                            return@run 3006
                        }
                        val appInfoClone: a_2 = appInfo.clone()
                        if (appInfoClone.OooOOoo) {
                            val downloadType: Int = appInfoClone.OooOo00
                            q.OooO00o(
                                OooO0O0(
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
                        if (c_2.OooO0Oo(c_2.OooO0O0)) {
                            val versionCode = appInfoClone.OooOO0o
                            if (!TextUtils.isEmpty(c_2.OooO0OO)
                                && c_2.OooO0OO == versionCode
                            ) {
                                c_2.OooO00o(
                                    context,
                                    context.getString(R.string.update_market),
                                    false,
                                    interactionCallback
                                )
                                return@run 3014
                            }
                        }
                        // 支持版本不低于 4.0 时，在非主线程执行更新任务
                        if (com.dorbebex.updater.upsdk.w.c_2.OooO00o(context) >= 4.0f) {
                            val updateRunnable = MultiActionRunnable(
                                1,
                                appInfoClone,
                                context,
                                interactionCallback,
                                activity
                            )
                            // On the main thread the runnable is passed to j.OooO00o. On any other
                            // thread it runs inline on the current thread.
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                j.OooO00o(updateRunnable)
                                return
                            }
                            updateRunnable.run()
                            return
                        }
                        q.OooO00o(
                            OooO0O0(
                                appInfoClone,
                                0,
                                activity,
                                interactionCallback
                            )
                        )
                        return
                    }
                    c_2.OooO0O0(
                        interactionCallback,
                        resultCode
                    )
                }
            }

            // Without an application context the SDK request is not dispatched. The callback gets
            // a response with code 2, which ends on the throttle or on the nonzero-code branch.
            if (context.getApplicationContext() == null) {
                updateSDKCallback.OooO0oO(AppResponseInfo(2))
                return@suspendCancellableCoroutine
            }
            j.OooO00o(HonorStoreCheck(context, updateSDKCallback))

        }
    }

    override fun getUpdateAction(context: Context): (() -> Unit)? = ChatLazyProvider(26)
}
