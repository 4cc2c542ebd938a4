/*
 * Ties the student user session to the websocket connection and to WebView cookies. onCreate
 * defers user-dependent setup until privacy consent arrives, then sets the socket URL and
 * registers an activity-lifecycle callback that counts started activities so the socket reconnects
 * on entering the foreground and disconnects on leaving it, but only while loggedIn is true. Login
 * and logout listeners update that same callback's loggedIn flag, reconnect or disconnect the
 * socket, and copy or wipe WebView cookies. Cookie copying runs on the Dispatchers.Default
 * executor.
 */
package com.quavoro.student.user

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.webkit.CookieManager
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.config.PrivacyConfig
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.httplibrary.student.cookie.StudentCookieHelper
import com.quavoro.httplibrary.student.socket.StudentWebSocketService
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

@ModuleAppAnno
class  StuUserApplication : IApplicationLifecycle {

    companion object {

        @JvmField
        var isFlashLoginInited = false

        /**
         * Copies every cookie in the shared cookie jar into the WebView CookieManager under its
         * own domain; it runs on the caller's thread, so both callers hand it to a background
         * executor.
         */
        fun syncWebKitCookiesTask() {
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                StudentCookieHelper.sharedCookieJar.loadCookies().forEach { cookie ->
                    setCookie(cookie.domain, cookie.toString())
                }
            }
        }
    }

    override fun onCreate(app: Application) {
        // 监听隐私政策授权状态变化
        AppConfig.privacyConfig.addListener(object : PrivacyConfig.OnPrivacyChangeListener {
            override fun onPrivacyAgreed() {
                // 隐私授权后再初始化需要用户信息的模块
                StudentUserManager.init()
                Dispatchers.Default.asExecutor().execute { initUserModule(app) }
                DAHelper.deviceId = StudentUserManager.currentUserId()
            }

            override fun onPrivacyDenied() {
                // 用户不同意隐私政策，不要收集任何信息
            }
        })

        // 初始化 ws 连接地址
        StudentWebSocketService.setUrl(NetUrlConfig.wsUrl)
        // 监听 app 退到后台同时，也去关闭 ws 连接
        val webSocketLifecycleCallbacks = WebSocketLifecycleCallbacks()
        // This one instance is captured by the login and logout listeners below, so their loggedIn
        // updates gate its reconnects and disconnects.
        app.registerActivityLifecycleCallbacks(webSocketLifecycleCallbacks)

        // 监听登录状态，去重新连接 ws
        StudentUserManager.addOnLoginListener(object : StudentUserManagerService.OnLoginListener {
            override fun onLogin(token: String) {
                StudentWebSocketService.reconnect()
                // Set after reconnecting so later foreground returns also reconnect.
                webSocketLifecycleCallbacks.loggedIn = true
                syncWebKitCookies()
            }
        })

        // 退出登录后，关闭ws连接
        StudentUserManager.addOnLogoutListener(object : StudentUserManagerService.OnLogoutListener {
            override fun onLogout(token: String) {
                // Cleared before disconnecting so a later onActivityStarted does not reconnect a
                // logged-out user.
                webSocketLifecycleCallbacks.loggedIn = false
                StudentWebSocketService.disconnect()
                cleanWebKitCookies()
            }
        })

    }

    /**
     * Prepares what needs the stored user once privacy is agreed (on a background thread): web pages
     * get the restored session's cookies (the login listener below only covers later logins).
     */
    private fun initUserModule(app: Application) {
        syncWebKitCookiesTask()
    }

    private fun cleanWebKitCookies() {
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // A null callback means the removal result is not observed.
            removeAllCookies(null)
        }
    }

    private fun syncWebKitCookies() {
        // 登录状态变化后同步 cookie 到 webkit
        Dispatchers.Default.asExecutor().execute { syncWebKitCookiesTask() }
    }

    override fun onDestroy() {
    }

    /**
     * Counts started activities to detect whole-app foreground and background moves; starts with
     * loggedIn false, so nothing reconnects until a login sets it.
     */
    class WebSocketLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        var startedActivityCount = 0
        var loggedIn: Boolean = false

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            // Switching from A to B starts B before A stops (count 1, 2, then 1), so only a return
            // from zero triggers a reconnect.
            startedActivityCount++
            // 从后台到前台
            if (startedActivityCount == 1 && loggedIn) {
                StudentWebSocketService.reconnect()
            }
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            // The count reaches 0 only when no activity remains started, meaning the app has moved
            // to the background.
            startedActivityCount--
            // 从前台到后台
            if (startedActivityCount == 0 && loggedIn) {
                // Cancels any pending connect and closes the open socket.
                StudentWebSocketService.disconnect()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }
}
