/*
 * Holds WebView clients, a JavaScript interface and a lifecycle, and applyTo installs them on a
 * WebView. The setters must run before applyTo, because it reads the fields only once. The
 * interface is exposed to page scripts as appLocal. A lifecycle observer resumes and pauses the
 * WebView with its owner, then destroys it on destroy and detaches the interface, chrome client
 * and download listener.
 */
package com.quavoro.baselibrary.webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.quavoro.baselibrary.webview.jsinterface.ActivityJsMethod

class WebViewConfig {

    private var webViewClient: WebViewClient? = null

    private var webChromeClient: WebChromeClient? = null

    private var lifecycle: Lifecycle? = null

    var jsInterface: Any? = null


    fun applyTo(webView: WebView) {
        // A null web client leaves the WebView's current one in place, while the chrome client is
        // assigned even when it is null.
        if(webViewClient != null){
            webView.webViewClient = webViewClient!!
        }
        webView.webChromeClient = webChromeClient
        if(jsInterface != null){
            webView.addJavascriptInterface(jsInterface!!, "appLocal")
        }
        // Without a lifecycle, nothing pauses, resumes or destroys the WebView.
        lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                webView.onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                webView.onPause()
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // This runs once, on the owner's destroy; until then the observer holds a
                // reference to the WebView.
                webView.destroy()
                webView.removeJavascriptInterface("appLocal")
                webView.webChromeClient = null
                webView.setDownloadListener(null)
            }

        })
    }

    /**
     * 处理WebView相关生命周期的生命周期
     */
    fun setLifecycle(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }

    fun setJsInterface(jsInterface: ActivityJsMethod) {
        this.jsInterface = jsInterface
    }

    /**
     * 设置webChrome回调
     */
    fun setWebChromeClient(webChromeClient: WebChromeClient) {
        this.webChromeClient = webChromeClient
    }

    fun setWebViewClient(webViewClient: WebViewClient) {
        this.webViewClient = webViewClient
    }


}
