/*
 * Shows a 280 dp square dialog whose WebView loads a bundled HTML page and returns its result
 * through a JavaScript bridge. onStart sets up the window and WebView, registers JsBridge under
 * the name "jsBridge" and then loads the page. When the page calls onDataCallback, the dialog
 * closes, and the callback receives randstr and ticket if either one is non-empty. show2 creates
 * and shows the dialog in one call.
 */
package com.quavoro.baselibrary.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.Keep
import androidx.core.view.WindowCompat
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.databinding.BaseDialogVerificationCodeBinding
import com.quavoro.ktutils.core.dpToPx
import org.json.JSONObject

class VerificationCodeDialog(
    context: Context, private val callback: ((randstr: String, ticket: String) -> Unit)?
) : Dialog(context, R.style.BaseDialogTheme) {
    /**
     * The binding is inflated and set as the content view during construction, so vb is ready
     * before onStart runs.
     */
    private val vb: BaseDialogVerificationCodeBinding = BaseDialogVerificationCodeBinding.inflate(layoutInflater, null, false).apply { setContentView(this.root) }
    override fun onStart() {
        super.onStart()
        window?.setLayout(dpToPx(280), dpToPx(280))
        window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        window?.statusBarColor = Color.TRANSPARENT
        // A WebView hands its background colour to its renderer and may have no background
        // drawable; one that it has is made fully transparent too.
        vb.primaryWebView.setBackgroundColor(Color.TRANSPARENT)
        vb.primaryWebView.background?.alpha = 0
        val webSettings = vb.primaryWebView.settings
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Every navigation the page requests is loaded in this same WebView and reported as
        // handled, so no outside browser opens.
        vb.primaryWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                view.loadUrl(request.url.toString())
                return true
            }
        }
        // JavaScript is enabled and the bridge is added before the page loads, so the page's
        // scripts can reach the jsBridge object as soon as they run.
        webSettings.javaScriptEnabled = true
        vb.primaryWebView.addJavascriptInterface(JsBridge(), "jsBridge")
        vb.primaryWebView.loadUrl("file:///android_asset/VerificationCode.html")
    }

    inner class JsBridge {
        @Keep
        @JavascriptInterface
        fun onDataCallback(data: String) {
            // The dialog closes first, whatever data holds, so a "null" result still dismisses it.
            dismiss()
            if (data != "null") {
                val obj = JSONObject(data)
                val randstr = obj["randstr"] as String
                val ticket = obj["ticket"] as String
                if (randstr.isNotEmpty() || ticket.isNotEmpty()) {
                    // JavascriptInterface methods run on a WebView background thread, so the
                    // callback is posted to the main looper.
                    Handler(context.mainLooper).post {
                        callback?.invoke(randstr, ticket)
                    }
                }
            }
        }
    }

    companion object {
        fun show2(context: Context, callback: ((randstr: String, ticket: String) -> Unit)?) {
            VerificationCodeDialog(context, callback).show()
        }
    }
}
