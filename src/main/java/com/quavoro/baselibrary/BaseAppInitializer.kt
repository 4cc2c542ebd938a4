/*
 * Runs once at app start through androidx.startup and wires up process-wide singletons. It hands
 * the Application to the utility, WebView-cache and HTTP holders, and builds the HTTP user agent
 * and ROM name. It points the student and HR HTTP managers and the student WebSocket at the
 * configured URLs, and sets up component routing and the image loader. Work that needs the user's
 * consent is held back in a privacy listener and runs only when agreement is reported: data
 * loading, share and sign-in keys, EmojiCompat and H5 resources.
 */
package com.quavoro.baselibrary

import android.app.Application
import android.content.Context
import androidx.emoji2.text.EmojiCompat
import androidx.startup.Initializer
import coil3.SingletonImageLoader
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.config.PrivacyConfig
import com.quavoro.baselibrary.datafactory.AppDataFactory
import com.quavoro.baselibrary.emoji.BundledMetadataLoader
import com.quavoro.baselibrary.emoji.NetBundledEmojiCompatConfig
import com.quavoro.baselibrary.h5.H5ResourceManager
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.baselibrary.utils.RomUtils
import com.quavoro.baselibrary.webview.utils.WebViewCacheHolder
import com.quavoro.httplibrary.HttpHelper
import com.quavoro.httplibrary.hr.HRHttpManager
import com.quavoro.httplibrary.student.StudentHttpManager
import com.quavoro.httplibrary.student.socket.StudentWebSocketService
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.sharelibrary.ShareAuthHelper
import com.quavoro.sharelibrary.qq.QQHelper
import com.quavoro.sharelibrary.wechat.WeChatHelper
import com.quavoro.sharelibrary.weibo.WeiboHelper
import com.quavoro.ktutils.core.ActivityManageUtil
import com.quavoro.ktutils.core.processLifecycleScope
import com.quavoro.ktutils.core.getAppVersionName
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.Config
import app.image.loader.AppImageLoaderFactory

class BaseAppInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // The cast assumes the context passed in is the Application itself; any other Context type
        // would throw ClassCastException here.
        val application: Application = context as Application
        KtUtilCode.application = application
        WebViewCacheHolder.application = application
        // Registered early so that activities created after this point are seen by
        // ActivityManageUtil.
        application.registerActivityLifecycleCallbacks(ActivityManageUtil.lifecycleImpl)
        // 获取rom信息
        val appName = RomUtils.getRomInfo().name
        val versionName = application.getAppVersionName(application.packageName)
        // 配置HttpHelper
        HttpHelper.application = application
        // With a version name of 3.2.0 the agent becomes sxsandroidapp/3.2.0.
        HttpHelper.userAgent = "sxsandroidapp/$versionName"
        HttpHelper.romName = appName
        // 配置HttpManager
        StudentHttpManager.baseUrl = NetUrlConfig.apiGatewayUrl
        HRHttpManager.baseUrl = NetUrlConfig.hrApiUrl
        // 配置websocket url
        StudentWebSocketService.setUrl(NetUrlConfig.wsUrl)
        // 配置组件路由和依赖注入
        Component.init(
            application,
            false,
            Config.Builder()
                .defaultScheme("internapp")
                .useRouteRepeatCheckInterceptor(true)
                .routeRepeatCheckDuration(500L)
                .tipWhenUseApplication(false)
                .optimizeInit(true)
                .autoRegisterModule(true)
                .build()
        )

        // 图片加载设置
        SingletonImageLoader.setUnsafe(AppImageLoaderFactory())

        AppConfig.privacyConfig.addListener(object : PrivacyConfig.OnPrivacyChangeListener {
            override fun onPrivacyAgreed() {
                // Data loading starts here, in processLifecycleScope, and only after consent.
                AppDataFactory.initData(processLifecycleScope)
                // Sharing and third-party sign-in work only after consent.
                ShareAuthHelper.application = application
                // The platforms' app ids are the app's settings (start_values.xml).
                WeChatHelper.appId = application.getString(R.string.base_wechat_app_id)
                WeChatHelper.appKey = application.getString(R.string.base_wechat_app_secret)
                QQHelper.appId = application.getString(R.string.base_qq_app_id)
                WeiboHelper.appKey = application.getString(R.string.base_weibo_app_key)
                WeiboHelper.redirectUri = application.getString(R.string.base_weibo_redirect_uri)
                // Turned on last, after every platform key above has been read.
                ShareAuthHelper.enabled = true
                // 配置 EmojiCompat
                EmojiCompat.init(NetBundledEmojiCompatConfig(BundledMetadataLoader()))
                H5ResourceManager.getH5Resource()
            }

            // Denial sets nothing up, so this listener never turns ShareAuthHelper.enabled on.
            override fun onPrivacyDenied() {

            }

        })

    }

    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
