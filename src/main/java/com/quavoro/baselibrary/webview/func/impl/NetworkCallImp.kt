package com.quavoro.baselibrary.webview.func.impl

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quavoro.baselibrary.webview.utils.NetWorkStateReceiver

/**
 * Tells the page about network changes (its networkChange script) while the activity lives: a
 * NetWorkStateReceiver is registered for connectivity broadcasts and unregistered on destroy.
 */
class NetworkCallImp(activity: ComponentActivity, webView: WebView) {
    init {
        val receiver = NetWorkStateReceiver(webView)
        @Suppress("DEPRECATION")
        ContextCompat.registerReceiver(
            activity,
            receiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                activity.unregisterReceiver(receiver)
            }
        })
    }
}
