/*
 * Each time this receiver fires, it reads the active network from ConnectivityManager and reports
 * what kind it is to the page in a WebView, by running a javascript:networkChange call through
 * WebUtils.loadUrl. The receiver holds the WebView only weakly, so once the view has been
 * collected it does nothing.
 */
package com.quavoro.activity.webview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.webkit.WebView
import web.WebUtils
import java.lang.ref.WeakReference

class NetworkChangeReceiver(webView: WebView?) : BroadcastReceiver() {

    /**
     * A weak reference keeps the receiver from holding the WebView alive; a null or collected view
     * makes onReceive return early.
     */
    private val webViewRef = WeakReference(webView)

    // Tells the page the network type: '0' none, '1' mobile, '2' wifi
    override fun onReceive(context: Context, intent: Intent) {
        val webView = webViewRef.get() ?: return

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        // API 23 and up read the capabilities of activeNetwork, while older versions use
        // activeNetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A missing ConnectivityManager also gives null here, so the page is told '0'.
            val networkCapabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)

            when {
                networkCapabilities == null -> {
                    WebUtils.loadUrl(webView, "javascript:networkChange('0')")
                }
                // Wifi is checked before cellular, so a network with both transports reports '2',
                // and one with neither sends no call.
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    WebUtils.loadUrl(webView, "javascript:networkChange('2')")
                }
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    WebUtils.loadUrl(webView, "javascript:networkChange('1')")
                }
            }
        } else {
            val networkInfo = connectivityManager?.activeNetworkInfo
            when {
                networkInfo == null -> {
                    WebUtils.loadUrl(webView, "javascript:networkChange('0')")
                }
                // On this path every type other than wifi reports '1'.
                networkInfo.type == ConnectivityManager.TYPE_WIFI -> {
                    WebUtils.loadUrl(webView, "javascript:networkChange('2')")
                }
                else -> {
                    WebUtils.loadUrl(webView, "javascript:networkChange('1')")
                }
            }
        }

    }

}
