/*
 * Sends a URL through UrlLoadHelper and loads either the original or a rewritten address into a
 * WebView. For whichever URL is chosen, it reports it through notifyUrlChanged and tells the
 * WebView monitor when AppConfig enables it. It then loads the URL and records a DAHelper event.
 * The helper is created on the first call and reused after that.
 */
package com.quavoro.baselibrary.webview.func.impl

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.bytedance.android.monitor.webview.WebViewMonitorHelper
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.webview.func.IUrlLoader
import com.quavoro.baselibrary.webview.utils.UrlLoadHelper
import com.quavoro.dalibrary.DAHelper

class UrlLoaderImpl() : IUrlLoader {

    /**
     * This is created on the first loadUrl call from that call's activity; later calls keep the
     * same helper even if they pass a different activity.
     */
    var urlLoadHelper: UrlLoadHelper? = null

    /**
     * The Int argument is discarded, so this builds the same object as the no-argument
     * constructor.
     */
    constructor(ignored: Int) : this()

    fun loadUrl(activity: FragmentActivity, webView: WebView, url: String?, notifyUrlChanged: (String) -> Unit) {

        // This runs before the null check, so even a call with a null URL creates the helper.
        if (urlLoadHelper == null) {
            urlLoadHelper = UrlLoadHelper(activity)
        }

        // A null URL ends the call with no notification, load or event.
        if (url == null) return

        // When the helper returns neither result type, the else branch returns without loading
        // anything.
        val newUrl = urlLoadHelper?.handleUrl(url)

        when (newUrl) {
            is UrlLoadHelper.LoadResult.Original -> {
                notifyUrlChanged(url)
                if (AppConfig.webMonitor.isEnabled()) {
                    WebViewMonitorHelper.getInstance().onLoadUrl(webView, url)
                }
                webView.loadUrl(url)
                DAHelper.addEvent("webview", "Webview", "sxs_1000519", url)
            }

            is UrlLoadHelper.LoadResult.Override -> {
                // An override without a URL ends the call silently, before notifying.
                val overrideUrl = newUrl.url ?: return
                notifyUrlChanged(overrideUrl)
                if (AppConfig.webMonitor.isEnabled()) {
                    WebViewMonitorHelper.getInstance().onLoadUrl(webView, overrideUrl)
                }
                // Only the override path sends extra request headers with the load.
                webView.loadUrl(overrideUrl, newUrl.headers)
                DAHelper.addEvent("webview", "Webview", "sxs_1000519", newUrl.url)
            }

            else -> return
        }
    }


}
