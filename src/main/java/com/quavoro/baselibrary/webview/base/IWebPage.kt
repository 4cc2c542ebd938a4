/*
 * Default methods shared by the activity and the fragment. obtainWebView pops a cached WebView
 * from WebViewCacheHolder and rebinds it to the caller's context, or creates a new SxsWebView when
 * the stack is empty. attachWebView is an empty hook.
 */
package com.quavoro.baselibrary.webview.base

import android.content.Context
import android.content.MutableContextWrapper
import android.webkit.WebView
import com.quavoro.baselibrary.webview.SxsWebView
import com.quavoro.baselibrary.webview.utils.WebViewCacheHolder

interface IWebPage {

    fun obtainWebView(context: Context): WebView {
        val stack = WebViewCacheHolder.webViewStack
        val webView = if (stack.isEmpty()) {
            SxsWebView(context)
        } else {
            // Throws ClassCastException if a cached view's context is not a MutableContextWrapper.
            val reused = stack.pop() as WebView
            // Cached WebViews are created with a MutableContextWrapper so they can be rebound.
            (reused.context as MutableContextWrapper).setBaseContext(context)
            reused
        }
        return webView
    }

    fun attachWebView(webView: WebView) {
    }
}
