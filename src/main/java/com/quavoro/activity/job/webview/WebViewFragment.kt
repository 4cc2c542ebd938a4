/*
 * Shows a URL from the fragment arguments in a WebView through a WebViewHelper, and maps the
 * helper's progress, page-loaded and error callbacks onto a progress bar and a state layout. Each
 * callback does its view work inside a coroutine on lifecycleScope. The isError flag links the
 * error callback to the page-loaded callback, so a load that ends after a network error keeps the
 * error screen. Each resume also sends a tracking event when the source tag is "Homepage".
 */
package com.quavoro.activity.job.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.quavoro.activity.databinding.FragmentWebViewBinding
import com.quavoro.activity.webview.WebViewHelper
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.TrackingSdk
import kotlinx.coroutines.launch

class WebViewFragment : BaseViewBindingFragment<FragmentWebViewBinding>(){
    companion object{
        fun newInstance(url: String,title: String? = null, from: String? = null) = WebViewFragment().apply {
            arguments = bundleOf(
                "key_url" to url,
                "key_title" to title,
                "key_from" to from,
            )
        }
    }
    /**
     * The non-null assertion throws if "key_url" is missing; newInstance always sets it.
     */
    private val intentUrl by lazy { arguments?.getString("key_url")!! }
    private val title by lazy {
        arguments?.getString("key_title") ?: ""
    }
    private val from by lazy {
        arguments?.getString("key_from") ?: ""
    }
    private lateinit var webViewHelper: WebViewHelper
    private var isError = false

    override fun initView(savedInstanceState: Bundle?) {
        webViewHelper = WebViewHelper(
            requireActivity(),
            mViewBinding.webView,
            requireActivity().findViewById(android.R.id.content)
        )
        webViewHelper.setOnProgressChanged { progress ->
            lifecycleScope.launch {
                mViewBinding.progressBar.progress = progress
                // The bar stays visible below 100, e.g. at 80, and hides only at exactly 100.
                mViewBinding.progressBar.isVisible = progress != 100
            }
        }
        webViewHelper.setOnPageLoaded { _, _ ->
            lifecycleScope.launch {
                // If an error callback set the flag, this load keeps the error view; clearing the
                // flag afterwards lets the next load show content again.
                if (!isError) {
                    mViewBinding.stateLayout.showContent()
                }
                isError = false
            }
        }
        webViewHelper.setOnErrorCode { errorCode ->
            lifecycleScope.launch {
                handleError(errorCode)
            }
        }
        mViewBinding.stateLayout.showContent()
        webViewHelper.setupWebView()
        webViewHelper.loadUrl(intentUrl)

    }

    override fun initData() {
    }

    private fun handleError(errorCode: Int?) {
        // Only these four network codes switch to the error view; any other code, or null, leaves
        // the current state as it is.
        if (errorCode == WebViewClient.ERROR_TIMEOUT
            || errorCode==WebViewClient.ERROR_CONNECT
            || errorCode==WebViewClient.ERROR_IO
            || errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            isError=true
            mViewBinding.stateLayout.showError("网络不给力，点击刷新试一下！"){
                // Clearing the flag here lets the reload's page-loaded callback show content once
                // the page loads.
                isError = false
                mViewBinding.stateLayout.showLoading()
                mViewBinding.webView.reload()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWebViewBinding {
        return FragmentWebViewBinding.inflate(inflater,container,false)
    }

    override fun onDestroyView() {
        mViewBinding.webView.destroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        webViewHelper.onResume()
        // A missing "key_from" becomes an empty string, so no event is sent.
        if(from == "Homepage"){
            TrackingSdk.trackEvent(
                "sxssy_qt", "Homepage",
                "sy_1000001",null,null,title
            )
        }
    }
}
