/*
 * Reports network type changes to the page in a WebView by running the page's `networkChange`
 * JavaScript function.
 */
package com.quavoro.baselibrary.webview.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebView
import java.lang.ref.WeakReference

class NetWorkStateReceiver(view: WebView) : BroadcastReceiver() {

    /**
     * A weak reference, so a registered receiver does not keep a destroyed WebView alive.
     */
    private val viewRef = WeakReference(view)

    override fun onReceive(context: Context, intent: Intent) {
        // If the WebView was collected, the broadcast is ignored.
        val view = viewRef.get() ?: return
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // With no active network the capabilities are null, and the page is told '0'.
        val netInfo = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Codes sent are '0' for none, '2' for Wi-Fi and '1' for cellular; other transports such
        // as ethernet send nothing at all.
        when {
            netInfo == null -> {
                view.loadUrl("javascript:networkChange('0')")
            }

            netInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                view.loadUrl("javascript:networkChange('2')")
            }

            netInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                view.loadUrl("javascript:networkChange('1')")
            }
        }
    }
}
