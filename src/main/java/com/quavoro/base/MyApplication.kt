/*
 * Routes the user after login and initialises the app only in its main process. onCreate finds the
 * process name and returns early in other processes. Otherwise it registers itself with
 * AuthModuleConfig, counts live activities so it can refetch app config when activities return
 * after all were destroyed, and creates the Bridge2App instance once.
 */
package com.quavoro.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process

import com.quavoro.activity.home.HomeActivity
import com.quavoro.baselibrary.BaseApplication
import com.quavoro.baselibrary.datafactory.AppDataFactory
import com.quavoro.baselibrary.webview.bridge.Bridge2App
import com.quavoro.ktutils.core.ActivityManageUtil
import com.quavoro.ktutils.core.processLifecycleScope
import com.quavoro.student.user.utils.AuthModuleConfig
import com.quavoro.student.user_export.GuideDataResponse
import com.quavoro.student.user_export.StudentAuthService

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class MyApplication : BaseApplication(), AuthModuleConfig.OnLoginSuccessJumpListener {

    override fun onLoginSuccessJump(activity: Activity, response: GuideDataResponse?) {
        // A null or complete guide response goes straight to home and finishes every other
        // activity. Otherwise the auth service drives the next step and opens home from its
        // callback.
        if (response == null || response.isComplete) {
            HomeActivity.start(activity)
            ActivityManageUtil.finishOtherActivities(HomeActivity::class.java)
        } else {
            // If StudentAuthService.getService() is null, no navigation happens here.
            StudentAuthService.getService()?.loginSuccessJump(activity, response) { HomeActivity.start(activity) }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }
    /**
     * Activities created minus activities destroyed; it changes only in the lifecycle callbacks
     * below.
     */
    private var activeActivityCount = 0

    /**
     * Becomes true after the first activity is created, so the first launch does not trigger a
     * config request.
     */
    private var activityCreatedOnce = false

    override fun onCreate() {
        super.onCreate()
        val pid = Process.myPid()
        var processName: String? = null
        var cmdlineReader: BufferedReader? = null
        try {
            cmdlineReader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            processName = cmdlineReader.readLine()
            // cmdline is NUL-terminated, so control characters are trimmed as well
            processName = if (!processName.isNullOrBlank()) processName.trim { it <= ' ' } else processName
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }

        // The reader is closed outside the read block, so it is closed even when reading threw; it
        // stays null if opening the file failed.
        try {
            cmdlineReader?.close()
        } catch (ignored: IOException) {
            ignored.printStackTrace()
        }
        // From API 28 the platform names the process itself; cmdline need not hold that name
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = getProcessName()
        }
        // Only initialise in the main process
        if (processName != null && !processName.equals(packageName)) {
            return
        }

        AuthModuleConfig.application = this
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                ++activeActivityCount
                // Example: the first launch takes the count from 0 to 1 with the flag still false,
                // so there is no request. After all activities are destroyed, the next creation
                // takes it from 0 to 1 with the flag true and requests config.
                if (activeActivityCount == 1 && activityCreatedOnce) {
                    AppDataFactory.requestAppConfigV2(processLifecycleScope)

                }
                activityCreatedOnce = true
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                --activeActivityCount
            }
        })

        // Create the bridge singleton
        synchronized(Bridge2App) {
            // The instance is assigned under a lock and only when none exists, so only one
            // instance is ever set.
            if (Bridge2App.instance == null) {
                synchronized(Bridge2App::class.java) {
                    if (Bridge2App.instance == null) {
                        Bridge2App.instance = Bridge2App()
                    }
                }
            }
            Bridge2App.instance!!
        }
    }

    companion object
}
