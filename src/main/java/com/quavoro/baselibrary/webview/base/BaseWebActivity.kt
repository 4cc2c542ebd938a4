/*
 * Hosts a WebView in an edge-to-edge activity. An insets listener pads the root for the system
 * bars on the left, top and right, and an insets-animation callback keeps the bottom padding in
 * step with the keyboard. initView then gets a WebView, either reused from WebViewCacheHolder or
 * new, and builds a WebViewConfig tied to the activity lifecycle. Subclasses adjust the config
 * through configureWebView, and the result is applied and stored before the view is added to
 * webContainer. On destroy, the cache holder is asked to schedule its idle preload. normalizeUrl
 * turns raw or percent-encoded addresses into http(s) URLs.
 */
package com.quavoro.baselibrary.webview.base

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.quavoro.baselibrary.databinding.BaseActivityWebviewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.baselibrary.webview.WebViewConfig
import com.quavoro.baselibrary.webview.utils.WebViewCacheHolder
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

abstract class BaseWebActivity : BaseViewBindingActivity<BaseActivityWebviewBinding>(), IWebPage {

    lateinit var webView: WebView
    lateinit var webViewConfig: WebViewConfig

    final override fun createViewBinding() = BaseActivityWebviewBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Bottom padding is kept as is because the animation callback below owns it.
            viewBinding.root.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                viewBinding.root.paddingBottom
            )
            insets
        }
        ViewCompat.setWindowInsetsAnimationCallback(viewBinding.root, object :
            WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: MutableList<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                val imeTypeMask = WindowInsetsCompat.Type.ime()
                val navigationBarsTypeMask = WindowInsetsCompat.Type.navigationBars()

                // Below API 30 the navigation bar height is taken as 0, so the full keyboard
                // height becomes padding.
                val navBarInsets = if (Build.VERSION.SDK_INT >= 30) {
                    insets.getInsets(navigationBarsTypeMask).bottom
                } else {
                    0
                }
                val imeInsets = insets.getInsets(imeTypeMask).bottom
                // Example: keyboard 900 and nav bar 120 give padding 780; with the keyboard
                // closed, 0 - 120 = -120, which is clamped to 0 below.
                val padding = imeInsets - navBarInsets

                if (padding >= 0) {
                    viewBinding.root.setPadding(
                        viewBinding.root.paddingLeft,
                        viewBinding.root.paddingTop,
                        viewBinding.root.paddingRight,
                        padding
                    )
                } else {
                    viewBinding.root.setPadding(
                        viewBinding.root.paddingLeft,
                        viewBinding.root.paddingTop,
                        viewBinding.root.paddingRight,
                        0
                    )
                }

                return insets
            }
        })
        WebView.setWebContentsDebuggingEnabled(false)
        // Assigned before configureWebView runs, so overrides can reference webView.
        webView = obtainWebView(this)
        val config = WebViewConfig().apply {
            setLifecycle(this@BaseWebActivity.lifecycle)
        }
        val configuredConfig = configureWebView(config)
        configuredConfig.applyTo(webView)
        // Stored only after applyTo, so webViewConfig always holds a config that has already been
        // applied.
        webViewConfig = configuredConfig
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // Index 0 puts the WebView beneath any other children of webContainer.
        viewBinding.webContainer.addView(webView, 0, layoutParams)
        attachWebView(webView)
    }

    open fun configureWebView(config: WebViewConfig): WebViewConfig = config

    final override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, asking WebViewCacheHolder to schedule its idle preload.
        WebViewCacheHolder.scheduleIdlePreload()
    }

    companion object {
        @JvmStatic
        fun normalizeUrl(raw: String): String {
            var url = raw
            try {
                if (url.startsWith("http%3A%2F%2F", ignoreCase = true) || url.startsWith("https%3A%2F%2F", ignoreCase = true)) {
                    // The Charset overload is used from API 33; earlier versions use the
                    // charset-name form.
                    url = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        URLDecoder.decode(url, StandardCharsets.UTF_8).trim()
                    } else {
                        @Suppress("DEPRECATION")
                        URLDecoder.decode(url, "UTF-8").trim()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return if (!url.startsWith("http://", ignoreCase = true) && !url.startsWith("https://", ignoreCase = true)) {
                "https://$url"
            } else {
                url
            }
        }
    }
}
