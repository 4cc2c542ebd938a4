/*
 * Shows a web page whose top bar is built from the launch intent. The "url" extra is trimmed and
 * normalized, a nested "link" query parameter replaces it when present, and the top bar's
 * visibility and icons come from "hideNavigationBar" plus the "hideClose" and "shareEnable" flags.
 * initView first runs the base setup, which creates webView and calls configureWebView to install
 * ActivityJsMethod. It then applies the UI config, hooks network handling, page tracking and image
 * share/save. Back presses go to the page as a named action when backActionName is set, otherwise
 * to SxsWebView's own back handling.
 */
package com.quavoro.baselibrary.webview.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import com.quavoro.baselibrary.webview.SxsWebView
import com.quavoro.baselibrary.webview.WebViewConfig
import com.quavoro.baselibrary.webview.func.IShareFunc
import com.quavoro.baselibrary.webview.func.IUrlLoader
import com.quavoro.baselibrary.webview.func.impl.NetworkCallImp
import com.quavoro.baselibrary.webview.func.impl.ShareFuncImpl
import com.quavoro.baselibrary.webview.func.impl.UrlLoaderImpl
import com.quavoro.baselibrary.webview.func.impl.WebUIConfigImp
import com.quavoro.baselibrary.webview.jsinterface.ActivityJsMethod
import com.quavoro.baselibrary.webview.model.SaveImageModel
import com.quavoro.baselibrary.webview.model.WebUIConfigModel
import com.quavoro.baselibrary.webview.model.WebUIConfigModel.TopNavigationBarIcon
import com.quavoro.baselibrary.webview.model.WebUIConfigModel.TopNavigationBarIcon.Icon
import com.quavoro.baselibrary.webview.utils.WebImageTools
import com.xiaojinzi.component.support.ParameterSupport

abstract class BaseConfigWebActivity : BaseWebActivity(), IShareFunc, IUrlLoader {

    val shareFunc = ShareFuncImpl()

    val urlLoader = UrlLoaderImpl()

    /**
     * Read lazily on first use in initView; NONE means no locking, so it must be read from one
     * thread only.
     */
    private val hideCloseFlag: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra("hideClose", false)
    }

    private val shareEnableFlag: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra("shareEnable", false)
    }

    /**
     * Built at construction with the activity itself, before onCreate has run.
     */
    val imageTools = WebImageTools(this)

    /**
     * When non-empty, every back press is sent to the page through callWebAction and never reaches
     * the dispatcher.
     */
    var backActionName: String? = null
    var lastUrl: String? = null

    /**
     * Final so subclasses cannot reorder it: super.initView must run first because it assigns
     * webView, which the steps below use.
     */
    final override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        val url = ParameterSupport.getString(intent, "url")?.trim()?.let(::normalizeUrl).orEmpty()

        var uiConfig = WebUIConfigModel()

        if (url.isNotEmpty()) {
            // Any exception while parsing leaves uiConfig at the default WebUIConfigModel().
            try {
                var compat = url.toUri()
                val param = compat.getQueryParameter("link")
                if (!param.isNullOrEmpty()) {
                    compat = param.toUri()
                }
                // Both branches build the same icons (go_back always, close_page unless hideClose,
                // share only with shareEnable); only the bar visibility differs.
                uiConfig = if ("true" == compat.getQueryParameter("hideNavigationBar")) {
                    // page requested to hide the chrome
                    val leftTopBar = mutableListOf<Icon>()
                    val rightTopBar = mutableListOf<Icon>()
                    leftTopBar.add(Icon("go_back"))
                    if (!hideCloseFlag) {
                        leftTopBar.add(Icon("close_page"))
                    }
                    if (shareEnableFlag) {
                        rightTopBar.add(Icon("share"))
                    }
                    WebUIConfigModel(
                        _topNavigationBarIsVisible = false,
                        topNavigationBarIcon = TopNavigationBarIcon(leftTopBar, rightTopBar),
                    )
                } else {
                    // page did not request to hide the chrome (defaults)
                    val leftTopBar = mutableListOf<Icon>()
                    val rightTopBar = mutableListOf<Icon>()
                    leftTopBar.add(Icon("go_back"))
                    if (!hideCloseFlag) {
                        leftTopBar.add(Icon("close_page"))
                    }
                    if (shareEnableFlag) {
                        rightTopBar.add(Icon("share"))
                    }
                    WebUIConfigModel(
                        _topNavigationBarIsVisible = true,
                        topNavigationBarIcon = TopNavigationBarIcon(leftTopBar, rightTopBar),
                    )
                }
            } catch (e: Exception) {
                // fall back to defaults
            }
        }
        val wb = WebUIConfigImp(this)
        // Runs even for an empty url, so the default config is still applied to the title bar and
        // content view.
        wb.applyConfig(uiConfig, viewBinding.titleBar, viewBinding.contentView)

        NetworkCallImp(this, webView)
        // Uses the normalized url, which is "" when no extra was given.
        registerPageInOutDaWithSection("app", "web", url)
        (webView as? SxsWebView?)?.setOnImageActionBlock(object : SxsWebView.OnImageAction {
            override fun onImageUrl(url: String) {
                imageTools.shareImage(this@BaseConfigWebActivity, url)
            }

            override fun onSaveImage(imageModel: SaveImageModel) {
                imageTools.saveImage(this@BaseConfigWebActivity, imageModel)
            }
        })
    }

    open fun getPageUrl(): String? = ""

    /**
     * Called by BaseWebActivity.initView after webView is assigned and before applyTo, so the JS
     * interface is in the config when it is applied.
     */
    override fun configureWebView(config: WebViewConfig): WebViewConfig {
        config.jsInterface = ActivityJsMethod(this, webView)
        return config
    }

    /**
     * Created at construction, enabled from the start, so it already exists when initView
     * registers it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val pending = backActionName
            if (pending.isNullOrEmpty()) {
                // Ask the page whether it can go back in its own history.
                (webView as? SxsWebView)?.handleOnBackPressed {
                    // Disabling first keeps the next onBackPressed call from coming back into this
                    // callback, so the dispatcher falls through to its default handling.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            } else {
                callWebAction(pending)
            }
        }
    }

    fun setBottomMargin(bottomMargin: Int) {
        val rootView = viewBinding.root
        // Throws ClassCastException if the root's layout params are not MarginLayoutParams;
        // reassigning them makes the change take effect.
        val params = rootView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottomMargin
        rootView.layoutParams = params
    }

    fun callWebAction(action: String?) {
        // The action is placed inside single quotes as is; a null action becomes the text 'null'.
        // The script's result is ignored.
        webView.evaluateJavascript("javascript:appCallWebAction('$action')", null)
    }
}
