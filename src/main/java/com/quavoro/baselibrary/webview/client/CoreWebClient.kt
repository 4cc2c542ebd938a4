/*
 * Extends the monitoring WebView client to control how pages load. On each page start it records
 * the URL and writes the system-bar insets, in dp, as JSON into localStorage. Each navigation goes
 * through a lazily built UrlLoadHelper, which can let WebView load the URL, swallow it, or reload
 * it with new headers. Subresource requests are offered to H5ResourceManager, keyed by the host of
 * the last URL. context must be set before the helper is first used: the activity constructor sets
 * it directly, and the fragment constructor leaves it to WebClientLifecycleObserver on start.
 */
package com.quavoro.baselibrary.webview.client

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.core.view.WindowInsetsCompat
import com.bytedance.android.monitor.webview.WebViewMonitorHelper
import com.bytedance.android.monitor.webview.WebViewMonitorWebViewClient
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.h5.H5ResourceManager
import com.quavoro.baselibrary.webview.WebActivity
import com.quavoro.baselibrary.webview.model.SafeAreaModel
import com.quavoro.baselibrary.webview.utils.UrlLoadHelper
import com.quavoro.dalibrary.DAHelper
import androidx.fragment.app.Fragment
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.pxToDp

import app.loadstate.UiActionRunnable

/**
 * WebClient
 */
open class CoreWebClient : WebViewMonitorWebViewClient {

    /**
     * 上下文
     */
    lateinit var context: Context
    /**
     * context stays unset until the fragment starts. Reading lazySwitch before then fails on the
     * uninitialized lateinit.
     */
    constructor(fragment: Fragment)
            : super()
    {
        // 生命周期管理
        fragment.lifecycle.addObserver(WebClientLifecycleObserver(this, fragment))
    }
    constructor(activity: WebActivity) : super() {
        context = activity
    }

    /**
     * Holds the URL most recently seen by onPageStarted or shouldOverrideUrlLoading. Its host
     * picks local resources in shouldInterceptRequest.
     */
    private var lastUrl: String? = null

    /**
     * 首次加载时清除回退记录
     */
    private var clearHistoryPending = true
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Only the first history update clears history, so the back list then begins at that first
        // page and later navigations stay in it.
        if (clearHistoryPending){
            clearHistoryPending = false
            view?.clearHistory()
        }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        lastUrl = url
        // rootWindowInsets is null while the view is not attached. In that case no insets are
        // written here, and a UiActionRunnable is posted instead.
        if (view.rootWindowInsets == null) {
            view.post(UiActionRunnable(view,5))
        } else {
            val insets = WindowInsetsCompat
                .toWindowInsetsCompat(view.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars()).let {
                    val context = view.context
                    // Each inset goes through pxToDp and is cut to an Int by toInt(); for example,
                    // 23.7 becomes 23.
                    SafeAreaModel(
                        context.pxToDp(it.left.toFloat()).toInt(),
                        context.pxToDp(it.top.toFloat()).toInt(),
                        context.pxToDp(it.right.toFloat()).toInt(),
                        context.pxToDp(it.bottom.toFloat()).toInt(),
                    )
                }
            // If serialization throws, the stack trace is printed and an empty string is written
            // instead, so the page still receives the key.
            val json = try {
                JsonExt.moshi.adapter<SafeAreaModel>(SafeAreaModelTypeToken().resolvedType).toJson(insets)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            } ?: ""
            // The JSON is put inside single quotes as a JavaScript string literal and assigned as
            // the app_safe_area property of localStorage.
            view.evaluateJavascript("window." +
                    "localStorage." +
                    "app_safe_area='$json';", null)
        }
        // super runs last, after the insets script has been queued.
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // When the handler is null, the method returns before super, so the base class never sees
        // the error.
        if (handler == null) return
        super.onReceivedSslError(view, handler, error)
    }

    /**
     * intercept url loading
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        lastUrl = url
        // The first read of lazySwitch.value builds the helper from context.
        return when(val result = lazySwitch.value.handleUrl(url)){
            is UrlLoadHelper.LoadResult.Original -> {
                false
            }
            is UrlLoadHelper.LoadResult.Intercept -> {
                true
            }
            is UrlLoadHelper.LoadResult.Override -> {
                // The monitor is told about the replacement URL only when web monitoring is
                // enabled in AppConfig.
                if (AppConfig.webMonitor.isEnabled())
                    WebViewMonitorHelper.getInstance().onLoadUrl(view, result.url)
                // The replacement URL is loaded with its own headers, and true tells WebView to
                // drop its original navigation.
                view.loadUrl(result.url.toString(), result.headers)
                true
            }
            else -> {
                false
            }
        }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        return try {
            // Any exception from parsing or lookup gives null, and WebView then loads the resource
            // over the network itself.
            H5ResourceManager.interceptRequest(request, Uri.parse(lastUrl).host)
        } catch (e: Exception) {
            null
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // The helper is disabled after every page finish. If no navigation has built it yet, this
        // call builds it first.
        lazySwitch.value.enabled = false
        // track webview event
        DAHelper.addEvent("webview", "Webview", "sxs_1000521", url)
    }

    /**
     * NONE skips locking, so the first access must not race across threads. The shown uses are
     * shouldOverrideUrlLoading and onPageFinished.
     */
    private val lazySwitch = lazy(LazyThreadSafetyMode.NONE) { UrlLoadHelper(context) }

}
