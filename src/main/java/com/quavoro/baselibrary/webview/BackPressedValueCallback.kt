/*
 * Acts on a page's back-check result. Unless the result reads "true", the WebView goes back in its
 * history, or the callback runs when no history remains.
 */
package com.quavoro.baselibrary.webview

import android.webkit.ValueCallback
import app.intent.SwitchAction

//默认回退的回调
class BackPressedValueCallback(private val view: SxsWebView,
                               private val callback: SwitchAction
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        if (value?.toBoolean() != true) {
            if (view.canGoBack()) {
                view.goBack()
            } else {
                callback()
            }
        }
    }
}
