/*
 * Tops up the shared cache of preloaded WebViews while the main thread's message queue is idle,
 * adding one view per run until two are held. Each view is built on a `MutableContextWrapper`
 * around the application context, so its base context can be switched later. Returning false
 * removes the handler after it has run once.
 */
package com.quavoro.baselibrary.webview.utils

import android.content.MutableContextWrapper
import android.os.MessageQueue
import com.quavoro.baselibrary.webview.SxsWebView

class WebViewPreloadIdleHandler : MessageQueue.IdleHandler {

    override fun queueIdle(): Boolean {
        val webViewStack = WebViewCacheHolder.webViewStack
        if (webViewStack.size < 2) {
            val mutableContextWrapper = MutableContextWrapper(WebViewCacheHolder.application)
            webViewStack.push(SxsWebView(mutableContextWrapper))
        }
        // 返回false，只执行一次
        return false
    }
}
