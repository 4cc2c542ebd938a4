/*
 * Sets up authentication at app start. Once the user agrees to the agreement, it initializes the
 * user state, flash login and the analytics user id. It also enables the socket client with the
 * device id. Through ForegroundTracker, it keeps the socket connected only while the user is
 * logged in and some activity is started.
 */
package com.quavoro.authentication

import agreement.AgreementDialog
import agreement.AgreementManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.quavoro.authentication.user.UserManager
import com.quavoro.baselibrary.utils.DeviceUtils
import com.quavoro.dalibrary.AnalyticsManager
import com.quavoro.httplibrary.student.socket.SocketManager
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import flashlogin.FlashLoginCallback
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.o00O000o_2
import loginsdk.FlashLoginClient

@ModuleAppAnno
class AuthApplication : IApplicationLifecycle {

    override fun onCreate(app: Application) {
        AgreementManager.getInstance().addListener(object : AgreementDialog.Listener {
            override fun onDisagree() {}

            override fun onAgree() {
                UserManager.init()
                // 在后台线程初始化一键登录
                o00O000o_2.OooO00o().asExecutor()
                    .execute { initFlashLogin(app) }
                // Runs right after the background task is queued, so it does not wait for flash
                // login setup to finish.
                AnalyticsManager.setUserId(UserManager.getUserId())
            }
        })
        val socketClient = SocketManager
        socketClient.setDeviceId(DeviceUtils.getDeviceId())
        socketClient.setEnabled(true)
        val webSocketLifecycleCallbacks = ForegroundTracker()
        app.registerActivityLifecycleCallbacks(webSocketLifecycleCallbacks)
        val user = UserManager
        // Logging in connects at once and enables the tracker, so that later returns to the
        // foreground reconnect.
        user.addOnLoginListener {
            SocketManager.connect()
            webSocketLifecycleCallbacks.loginEnabled = true
        }
        // The tracker is disabled on logout, so foreground changes no longer open the socket.
        user.addOnLogoutListener {
            webSocketLifecycleCallbacks.loginEnabled = false
            SocketManager.disconnect()
        }
    }

    override fun onDestroy() {
    }

    // 登录状态下，应用进入前台时连接 socket，退到后台时断开
    private class ForegroundTracker : Application.ActivityLifecycleCallbacks {
        /**
         * Counts activities that have started but not yet stopped. The count is kept even while
         * logged out, so it is correct when login turns on.
         */
        private var startedActivityCount: Int = 0
        var loginEnabled: Boolean = false

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            // The first started activity, when the count goes from 0 to 1, means the app came to
            // the foreground.
            startedActivityCount++
            if (startedActivityCount == 1 && loginEnabled) {
                SocketManager.connect()
            }
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            // Reaching 0 means the last started activity stopped, so the app went to the
            // background.
            startedActivityCount--
            if (startedActivityCount == 0 && loginEnabled) {
                SocketManager.disconnect()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    companion object {
        /**
         * True only after the latest init callback reported code 1022. Any other code sets it back
         * to false.
         */
        var isFlashLoginInited = false
            private set

        /**
         * 初始化一键登录
         */
        fun initFlashLogin(context: Context) {
            initFlashLoginWithCallback(context, null)
        }

        fun initFlashLoginWithCallback(context: Context, callback: FlashLoginCallback?) {
            FlashLoginClient.getInstance()
                .init(
                    context,
                    "YOUR_FLASH_LOGIN_APP_ID"
                ) { code, result ->
                    // 返回码 1022 时视为已初始化
                    isFlashLoginInited = code == 1022
                    callback?.onResult(code, result)
                }
        }
    }
}
