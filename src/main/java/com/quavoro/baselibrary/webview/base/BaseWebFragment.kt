/*
 * Fragment version of the web page host. In onCreateView, after the binding view is made, it gets
 * a WebView through createWebView, which defaults to the shared cache. It builds a config with
 * JsLocalMethod and the fragment lifecycle, lets subclasses adjust it, and applies it. It then
 * calls attachWebView and sends image share/save requests to imageTools under viewLifecycleOwner.
 * This class never adds the WebView to the layout itself. IUrlLoader calls are delegated to a
 * UrlLoaderImpl created per fragment.
 */
package com.quavoro.baselibrary.webview.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.webview.SxsWebView
import com.quavoro.baselibrary.webview.WebViewConfig
import com.quavoro.baselibrary.webview.func.IShareFunc
import com.quavoro.baselibrary.webview.func.IUrlLoader
import com.quavoro.baselibrary.webview.func.impl.UrlLoaderImpl
import com.quavoro.baselibrary.webview.jsinterface.JsLocalMethod
import com.quavoro.baselibrary.webview.model.SaveImageModel
import com.quavoro.baselibrary.webview.utils.WebImageTools
import com.quavoro.baselibrary.webview.utils.WebViewCacheHolder

abstract class BaseWebFragment<V : ViewBinding> : BaseViewBindingFragment<V>(), IWebPage,
    IShareFunc, IUrlLoader by UrlLoaderImpl() {

    /**
     * Assigned only in onCreateView; reading webView before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sxsWebView: WebView
    protected var currentUrl: String? = null
    val imageTools = WebImageTools(this)

    val webView: WebView get() = sxsWebView

    open fun configureWebView(config: WebViewConfig): WebViewConfig = config

    open fun createWebView(context: android.content.Context): WebView {
        return obtainWebView(context)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        WebView.setWebContentsDebuggingEnabled(false)
        sxsWebView = createWebView(requireContext())
        val config = WebViewConfig()
        // Set before configureWebView, so an override can replace it. The lifecycle given is the
        // fragment's own, not viewLifecycleOwner's.
        config.jsInterface = JsLocalMethod(requireActivity(), webView, imageTools)
        config.setLifecycle(lifecycle)
        val configuredConfig = configureWebView(config)
        configuredConfig.applyTo(webView)
        attachWebView(sxsWebView)
        (webView as? SxsWebView?)?.setOnImageActionBlock(object : SxsWebView.OnImageAction {
            override fun onImageUrl(url: String) {
                // viewLifecycleOwner ties the share and save work to the view's lifetime, not the
                // fragment's.
                imageTools.shareImage(this@BaseWebFragment.viewLifecycleOwner, url)
            }

            override fun onSaveImage(imageModel: SaveImageModel) {
                imageTools.saveImage(this@BaseWebFragment.viewLifecycleOwner, imageModel)
            }
        })
        return rootView
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, asking WebViewCacheHolder to schedule its idle preload.
        WebViewCacheHolder.scheduleIdlePreload()
    }
}
