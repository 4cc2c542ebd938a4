/*
 * A routed web page screen (host app, path web) that reads a url extra, normalizes it and hands it
 * to the inherited urlLoader along with a callback that stores lastUrl. configureWebView adds its
 * own chrome and web clients after the parent's setup. The chrome client sends loading progress as
 * messages to a ProgressHandler and copies each received title into pageTitle and the title bar.
 * getPageUrl returns the default title when it is non-empty, otherwise that page title. start()
 * builds the launch intent and adds NEW_TASK when called from an Application context.
 */
package com.quavoro.baselibrary.webview

import android.app.Application
import android.app.assist.AssistContent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.webkit.WebView
import app.dialog.WebPageInfoProvider
import com.quavoro.baselibrary.webview.base.BaseConfigWebActivity
import com.quavoro.baselibrary.webview.base.BaseWebActivity
import com.quavoro.baselibrary.webview.base.ProgressHandler
import com.quavoro.baselibrary.webview.client.CoreChromeClient
import com.quavoro.baselibrary.webview.client.CoreWebClient
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.support.ParameterSupport

@RouterAnno(
    host = "app",
    path = "web",
)
open class WebActivity : BaseConfigWebActivity() {

    companion object {
        /**
         * 启动WebPage的默认方法
         */

        @JvmStatic
        fun start(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("shareable",true)
                putExtra("hide_close",false)
                // Starting an activity from a context that is not an activity needs a new task.
                if (context is Application) {
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    override fun getPageUrl(): String {
        // The provider's value is expected to be a non-null String; when it is empty, the title
        // received from the page is used instead.
        val defaultTitlePart: String = defaultTitle as String
        return if (defaultTitlePart.isEmpty()) {
            pageTitle ?: ""
        } else {
            defaultTitlePart
        }
    }

    private var pageTitle: String? = null

    private val defaultTitle by lazy(LazyThreadSafetyMode.NONE, WebPageInfoProvider(this, 0))
    
    private val lazyConfig by lazy(LazyThreadSafetyMode.NONE, WebPageInfoProvider(this, 1))
    
    override fun configureWebView(payload: WebViewConfig): WebViewConfig {
        //需要自定义配置信息，先执行父类配置，再配置当前类的配置信息。
        super.configureWebView(payload)
        // These clients are set after the parent's configuration, so they replace any clients it
        // set.
        payload.setWebChromeClient(webChromeClient)
        payload.setWebViewClient(webClient)
        return payload
    }


    override fun initView() {

    }

    private val progressHandler by lazy(LazyThreadSafetyMode.NONE, WebPageInfoProvider(this, 2))

    private val webChromeClient = object : CoreChromeClient(this) {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            //子类的回调，在这里发送Handler信息，再统一处理
            val handleMsg = Message().apply {
                what = 0
                // arg1 carries the new progress value, from 0 to 100.
                arg1 = newProgress
            }
            (progressHandler as ProgressHandler).sendMessage(handleMsg)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            pageTitle = title
            viewBinding.titleBar.title = title
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webChromeClient.registerFileChoosers(this)
        val url = ParameterSupport.getString(intent, "url")
        val uStr = if (url != null) {
            BaseWebActivity.normalizeUrl(url.trim().trim())
        } else {
            ""
        }

        // lastUrl is set from whatever value the loader passes back, cast to String.
        val ac = { title: Any? -> lastUrl = title as String }

        urlLoader.loadUrl(this, webView, uStr, ac)
    }

    private val webClient = CoreWebClient(this)

    override fun onProvideAssistContent(outContent: AssistContent?) {
        super.onProvideAssistContent(outContent)
        // Null content or a URL that fails to parse leaves the assist content unchanged.
        if(outContent == null) return
        try {
            outContent.webUri = Uri.parse(webView.url)
        } catch (ignored: Exception) {
        }
    }

}
