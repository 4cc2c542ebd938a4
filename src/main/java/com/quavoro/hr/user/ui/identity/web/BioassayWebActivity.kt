/*
 * Hosts the liveness check page in the base web view and links it to BioassayWebVM and
 * BioassayJsMethod. configureWebView installs the origin-filtering chrome client, a plain web
 * client and the script bridge, and initView(Bundle) then loads the page with the intent's token.
 * When the page asks for a re-check, the bridge makes the view model fetch a token, and the
 * observer registered in initView() either reloads the page or moves to manual review. Page
 * progress and title feed the progress bar and title bar.
 */
package com.quavoro.hr.user.ui.identity.web

import android.os.Bundle
import android.os.Message
import android.webkit.PermissionRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.quavoro.baselibrary.webview.WebViewConfig
import com.quavoro.baselibrary.webview.base.BaseWebActivity
import com.quavoro.baselibrary.webview.base.ProgressHandler
import com.quavoro.baselibrary.webview.client.CoreChromeClient
import com.quavoro.hr.user.model.entity.IdentityEntity
import com.quavoro.hr.user.ui.identity.ManualReviewActivity
import com.quavoro.ktutils.view.onClick

class BioassayWebActivity : BaseWebActivity() {

    companion object

    val viewModel by viewModels<BioassayWebVM>()

    val progressHandler by lazy(LazyThreadSafetyMode.NONE) {
        ProgressHandler(viewBinding.progressBar)
    }
    val identityEntity by lazy(LazyThreadSafetyMode.NONE) {
        // Callers must supply this extra; if it is missing, the !! throws on first access.
        intent.getParcelableExtra<IdentityEntity>("key_identity_entity")!!
    }
    val token by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("key_token").orEmpty()
    }

    val webChromeClient = object : CoreChromeClient(this@BioassayWebActivity) {
        override fun onPermissionRequest(request: PermissionRequest?) {
            // Grants the requested resources only to the check page's own origin.
            val req = request ?: return
            // A null origin fails both checks and ends in deny.
            if (req.origin?.scheme == "https" && req.origin?.host == "api-h5.jumdata.com") {
                req.grant(req.resources)
            } else {
                req.deny()
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress is passed to the handler as arg1 under code 0 rather than set on the bar
            // directly.
            progressHandler.sendMessage(Message().apply {
                what = 0
                arg1 = newProgress
            })
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            viewBinding.titleBar.titleView.text = title
        }
    }

    val webViewClient = WebViewClient()

    override fun initView() {
        viewModel.initUIStateObserver()
        viewModel.run {
            tokenLiveData.observe(this@BioassayWebActivity) { tokenBean ->
                tokenBean?.run {
                    // Reached after reDetectionCallBack fetches a token; a null value is skipped,
                    // and an empty token sends the identity to manual review.
                    if (token.isNotEmpty()) {
                        webView.loadUrl("https://api-h5.jumdata.com/lifecheck/v2/check/index?token=$token")
                    } else {
                        ManualReviewActivity.start(this@BioassayWebActivity, identityEntity)
                    }
                }
            }
        }
    }

    // After the base class has made the web view (the base activity runs the data step before it).
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewBinding.titleBar.addBackButton().onClick {
            finish()
        }
        viewModel.run {
            // The first load uses the token from the intent; later loads come from the token
            // observer.
            webView.loadUrl("https://api-h5.jumdata.com/lifecheck/v2/check/index?token=$token")
        }
    }

    override fun configureWebView(config: WebViewConfig): WebViewConfig {
        config.run {
            setWebChromeClient(webChromeClient)
            setWebViewClient(webViewClient)
            // Registering the bridge here is what lets the page call postFaceIdentity and
            // reDetectionCallBack.
            jsInterface = BioassayJsMethod(this@BioassayWebActivity)
        }
        return config
    }

}
