/*
 * Tracks when the whole app moves between foreground and background by registering one activity
 * lifecycle callback on the Application. The callback counts started activities: the step from
 * zero to one counts as entering the foreground, and the step from one to zero as leaving it. On
 * entry it reports the notification setting, calls the server for logged-in users and stores a
 * start time. On exit it calls the server again and reports the seconds since that start time.
 * Nothing past the count update runs while DAHelper is disabled.
 */
package com.quavoro.initializer

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.startup.Initializer
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.config.InMemoryConfig
import com.quavoro.community_export.CommunityApiBridge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.processLifecycleScope
import com.quavoro.model.http.api.api
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.student.user_export.StudentUserManagerService
import org.json.JSONObject

/**
 * 应用进出后台中心
 *
 */
@Suppress("SpellCheckingInspection")
class AppInOutInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        (context as? Application)?.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {

                // Counts activities that are started but not yet stopped. Moving from one activity
                // to another briefly raises it to two, so switching screens never counts as going
                // to the background.
                private var activeCount = 0
                // Wall-clock milliseconds of the latest foreground entry, read again when the app
                // goes to the background.
                private var startTime = 0L

                override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit
                override fun onActivityStarted(activity: Activity) {
                    activeCount++

                    if (activeCount == 1) { // 应用进入前台
                        // Returning here also skips the server calls and leaves startTime
                        // unchanged, though activeCount has already been incremented.
                        if (!DAHelper.enabled) return
                        val applicationContext = activity.applicationContext
                        // The extValue sent with the push event depends only on whether
                        // notifications are enabled for the app.
                        val enabled =
                            NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
                        val eventId =
                            if (enabled) "sxs_1000549" else "sxs_1000550"
                        DAHelper.addEvent(
                            pageName = "",
                            eventType = "global",
                            eventId = "push",
                            extValue = eventId,
                        )
                        if (StudentUserManager.isLoggedIn) {
                            // Server calls run through processLifecycleScope.launchCatch rather
                            // than directly inside the lifecycle callback.
                            processLifecycleScope.launchCatch {
                                api.enterApp()
                                // 上报 进入app推送
                                CommunityApiBridge.privateCommunityApi?.takeIf {
                                    // The call only happens when the community API is not null and
                                    // the exported user service also reports a login.
                                    StudentUserManagerService.getService()?.isLogin == true
                                }?.initTreeHolePush()
                            }
                        }

                        // 记录应用启动时间
                        startTime = System.currentTimeMillis()

                        // 埋点
                        DAHelper.DAPageChain().apply {
                            eventType = "Co_Event"
                            this.eventId = "sxs_1000012"
                            eventValue = InMemoryConfig.cacheValue
                            }.send()
                    }
                }

                override fun onActivityResumed(activity: Activity) = Unit
                override fun onActivityPaused(activity: Activity) = Unit
                override fun onActivityStopped(activity: Activity) {
                    activeCount--

                    if (activeCount == 0) { // 应用进入后台
                        // As on entry, a disabled DAHelper skips both the server call and the
                        // duration report.
                        if (!DAHelper.enabled) return
                        if (StudentUserManager.isLoggedIn) {
                            processLifecycleScope.launchCatch {
                                api.quitAppPush()
                            }
                        }

                        // 计算 app_time（秒）
                        val appTimeSeconds =
                            (System.currentTimeMillis() - startTime) / 1000.0f
                        // 埋点：应用退到后台
                        DAHelper.DAPageChain()
                            .apply {
                                eventType = "Co_Event"
                                eventId = "sxs_1000037"
                                eventValue = JSONObject().apply {
                                    // The duration is a float, so entering at 1,000,000 ms and
                                    // leaving at 1,090,500 ms gives 90.5.
                                    put("app_time", appTimeSeconds)
                                }.toString()
                            }.send()
                    }
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
                override fun onActivityDestroyed(activity: Activity) = Unit
            },
        )
    }

    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
