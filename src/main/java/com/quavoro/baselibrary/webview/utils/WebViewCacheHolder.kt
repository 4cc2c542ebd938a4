/*
 * Holds the application instance and a stack of preloaded web views.
 */
package com.quavoro.baselibrary.webview.utils

import android.app.Application
import android.os.Looper
import java.util.Stack

/**
 * 持有全局单例的 application，以及预缓存的 webview
 */
object WebViewCacheHolder {
    lateinit var application: Application

    val webViewStack = Stack<Any>()

    internal fun scheduleIdlePreload() {
        // An idle preload is queued only while fewer than two entries are cached.
        if (webViewStack.size < 2) {
            Looper.myQueue().addIdleHandler(WebViewPreloadIdleHandler())
        }
    }
}
