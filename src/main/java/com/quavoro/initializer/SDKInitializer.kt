package com.quavoro.initializer

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.startup.Initializer
import apm.core.monitor.insight.ApmInsightInitTask
import apm.sdk.runtime.thread.PeriodicTaskScheduler
import cc.dd.dd.hh.ApiHost
import com.bytedance.apm.insight.ApmInsight
import com.bytedance.apm.insight.ApmInsightInitConfig
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.baselibrary.config.PrivacyConfig
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.httplibrary.HttpHelper
import com.quavoro.ktutils.core.getSelfVersionName
import com.quavoro.push.OnJPushMessageOpenedListener
import com.quavoro.push.PushHelper
import sdk.apm.core.ApmGlobals

/**
 * 监控 SDK 初始化: the app's own monitoring (device registration, crash and ANR capture), its
 * in-house analytics and push start once the user has agreed to the privacy terms, reporting to the
 * collectors on the app's server.
 */
class SDKInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val application = context as Application
        // Told the current state at once, so an agreement from an earlier run starts it now.
        AppConfig.privacyConfig.addListener(object : PrivacyConfig.OnPrivacyChangeListener {
            override fun onPrivacyAgreed() {
                startMonitoring(application)
                startAnalytics(application)
                // Push is set up: a tapped notification now opens its page.
                PushHelper.initCallback = object : OnJPushMessageOpenedListener {}
            }

            override fun onPrivacyDenied() {
            }
        })
    }

    /**
     * BaseAppInitializer sets up the context holder and the HTTP settings read here.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        BaseAppInitializer::class.java,
    )

    companion object {
        /** The in-house analytics: events are kept and sent from now on (DaUploadTask), once a run. */
        fun startAnalytics(application: Application) {
            if (DAHelper.enabled) return
            DAHelper.application = application
            DAHelper.cityProvider = CityConfig
            DAHelper.enabled = true
            DAHelper.setStarted(true)
        }

        /**
         * A second agreement in one run starts nothing new: the start task checks that AppLog
         * was started, and the crash monitor starts once per process.
         */
        fun startMonitoring(application: Application) {
            ApmGlobals.application = application
            ApmGlobals.appVersion = application.getSelfVersionName()
            ApmGlobals.channel = HttpHelper.appName
            // The collectors' URLs are scheme + domain + path; both come from the app's server.
            val server = Uri.parse(NetUrlConfig.apiGatewayUrl)
            ApiHost.baseUrl = server.scheme + "://"
            ApmGlobals.sessionId = server.encodedAuthority
            // The app is known to the collectors by its package name.
            val config = ApmInsightInitConfig(application.packageName, "", HttpHelper.appName)
            PeriodicTaskScheduler.InstanceHolder.INSTANCE.post(
                ApmInsightInitTask(application, ApmInsight(), config, null)
            )
        }
    }
}
