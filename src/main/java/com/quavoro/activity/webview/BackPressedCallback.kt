/*
 * Decides what a back press does in the web activity: a non-empty currentUrl is reopened;
 * otherwise the page's canGoBack() answer is awaited, then WebView history is tried, then
 * viewBinding is detached, and last the press is tracked and passed on.
 */
package com.quavoro.activity.webview

import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.activity.OnBackPressedCallback
import com.quavoro.dalibrary.Tracker

class BackPressedCallback(private val activity: WebActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (!activity.currentUrl.isNullOrEmpty()) {
            activity.openUrl(activity.currentUrl!!)
        } else {
            // A "true" result from the page's canGoBack() means the page handles the back press itself
            activity.webView.evaluateJavascript("javascript:canGoBack()", object : ValueCallback<String> {
                override fun onReceiveValue(value: String?) {
                    // Null or any text other than "true" (case ignored) counts as false, so the
                    // native fallbacks below run.
                    if (value.toBoolean()) {
                        return
                    }
                    if (activity.webView.canGoBack()) {
                        activity.webView.goBack()
                    } else if (activity.viewBinding != null) {
                        activity.viewBinding?.let { view ->
                            (view.parent as? ViewGroup)?.removeView(view)
                        }
                        activity.urlHandler = null
                        activity.onViewRemoved()
                    } else {
                        Tracker.track("webview", "Webview", "sxs_1000520", activity.pageUrl)
                        // Disabled first so the re-dispatched press skips this callback and
                        // reaches the next handler instead of looping back here.
                        this@BackPressedCallback.isEnabled = false
                        activity.onBackPressedDispatcher.onBackPressed()
                    }
                }
            })
        }
    }
}
