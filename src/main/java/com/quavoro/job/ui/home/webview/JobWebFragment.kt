/*
 * Hosts a web page on the home screen, builds its address from the fragment arguments, and passes
 * later link clicks and page requests to the component router. newInstance packs the arguments.
 * configureWebView installs the two clients and the JavaScript bridge, createWebView supplies the
 * view, and attachWebView adds that view and loads the address. The clients write the pageLoaded
 * and pageTitle fields, which the fragment's overrides share. JsMethodImp opens routes the page
 * asks for and sends any result back by calling appSendData in the page.
 */
package com.quavoro.job.ui.home.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.quavoro.baselibrary.extension.registerPageInOutDa
import com.quavoro.baselibrary.router.convertRouterUrl
import com.quavoro.baselibrary.webview.WebViewConfig
import com.quavoro.baselibrary.webview.base.BaseWebFragment
import com.quavoro.baselibrary.webview.client.CoreChromeClient
import com.quavoro.baselibrary.webview.client.CoreWebClient
import com.quavoro.baselibrary.webview.func.impl.UrlLoaderImpl
import com.quavoro.baselibrary.webview.model.AppSendDataModel
import com.quavoro.baselibrary.webview.model.RouterModel
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobFragmentHomeWebViewBinding
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.TypeToken
import com.squareup.moshi.Moshi
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class JobWebFragment : BaseWebFragment<JobFragmentHomeWebViewBinding>() {

    /**
     * Holds the latest title from onReceivedTitle, or null until the page reports one.
     */
    private var pageTitle: String? = null
    /**
     * These are lazy reads of the keys newInstance writes. A missing key_url gives an empty
     * string, not null.
     */
    private val url by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("key_url").orEmpty() }
    private val jobId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("key_id") }
    private val fromSource by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("key_from") }
    private val title by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString("key_title") }
    /**
     * Bundle.getInt returns 0 for a missing key, so these are null only when arguments itself is
     * null.
     */
    private val abTestId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt("ab_test_id") }
    private val abTestGroupId by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt("ab_test_group_id") }
    private var jsMethodImp: JsMethodImp? = null

    /**
     * Becomes true at the first onPageFinished and is never reset. From then on,
     * shouldOverrideUrlLoading hands navigation to the router.
     */
    private var pageLoaded = false
    private val urlLoader = UrlLoaderImpl()

    fun onLoadStart() {

    }

    /**
     * Shows the content state and registers the fixed page key with the argument title.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.secondPage.showContent()

        registerPageInOutDa("home/main/h5", title)
    }

    private val webChromeClient = object : CoreChromeClient() {

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            this@JobWebFragment.pageTitle = title
        }
    }

    private val webClient = object : CoreWebClient(this) {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            this@JobWebFragment.pageLoaded = true
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            val errorCode = error.errorCode
            // Network failures switch the page to a retryable error state
            if (request.isForMainFrame && (errorCode == WebViewClient.ERROR_TIMEOUT || errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_IO || errorCode == WebViewClient.ERROR_HOST_LOOKUP)) {
                // The retry action reloads the same web view, so the address built in
                // attachWebView is reused.
                binding.secondPage.showErrorState(
                    errMsg = "网络不给力，点击刷新试一下！",
                    tryAgainCallback = { this@JobWebFragment.webView.reload() }
                )
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // The base client decides first, and a true result from it is returned unchanged.
            val consumed = super.shouldOverrideUrlLoading(view, request)
            // After the first page has loaded, further navigation goes through the router
            return if (!consumed && pageLoaded) {
                // A redirect before the first page finishes stays in the web view. After that, any
                // link it does not handle returns true, so the web view stays put while the router
                // opens the converted address.
                Router.with(this@JobWebFragment).url(convertRouterUrl(request.url.toString())).forward()
                true
            } else {
                consumed
            }
        }
    }

    companion object {

        /**
         * key_from is always "Homepage", which is the value onResume checks before sending its
         * event.
         */
        fun newInstance(
            abId: Int,
            abGroupId: Int,
            id: String?,
            url: String,
            title: String?
        ): JobWebFragment {
            val args = Bundle()
            args.putString("key_id", id)
            args.putString("key_url", url)
            args.putString("key_title", title)
            args.putString("key_from", "Homepage")
            args.putInt("ab_test_id", abId)
            args.putInt("ab_test_group_id", abGroupId)
            val fragment = JobWebFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * requireActivity throws if the fragment is not attached. The bridge object is kept in
     * jsMethodImp and wrapped by JsLocalMethod for the page.
     */
    override fun configureWebView(webViewConfig: WebViewConfig): WebViewConfig {
        webViewConfig.setWebViewClient(webClient)
        webViewConfig.setWebChromeClient(webChromeClient)
        jsMethodImp = JsMethodImp(this, requireActivity(), webView)
        webViewConfig.jsInterface = JsLocalMethod(jsMethodImp!!)
        return webViewConfig
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): JobFragmentHomeWebViewBinding {
        return JobFragmentHomeWebViewBinding.inflate(inflater, container, false)
    }

    override fun createWebView(context: Context): WebView {
        return NestedWebView(context)
    }

    override fun attachWebView(webView: WebView) {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Index 0 places the web view below any other children of secondPage.
        binding.secondPage.addView(webView, 0, params)

        var finalUrl = url
        if (finalUrl.startsWith("http", ignoreCase = true)) {
            if (abTestId == null || abTestGroupId == null) {
                url
            }
            try {
                val uri = Uri.parse(url).buildUpon()
                    .appendQueryParameter("ab_test_id", abTestId.toString())
                    .appendQueryParameter("ab_group_id", abTestGroupId.toString()).build()
                finalUrl = uri.toString()
            } catch (e: Exception) {
            }
        }

        // The whole address is then percent-decoded. API 33 and later use the Charset overload,
        // and older versions use the charset-name overload. On failure the stack trace is printed
        // and the undecoded address is kept.
        finalUrl = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                URLDecoder.decode(finalUrl, StandardCharsets.UTF_8)
            } else {
                URLDecoder.decode(finalUrl, "UTF-8")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finalUrl
        }

        if (!finalUrl.startsWith("http://", ignoreCase = true) && !finalUrl.startsWith(
                "https://",
                ignoreCase = true
            )
        ) {
            finalUrl = "http://$finalUrl"
        }

        // The loader gets the activity, the view and the final address, plus a callback that shows
        // the content state.
        urlLoader.loadUrl(
            requireActivity(),
            webView,
            finalUrl
        ) { binding.secondPage.showContent() }
    }

    override fun onResume() {
        super.onResume()
        // The event is sent on every resume, but only when key_from is "Homepage". It carries the
        // job id, the A/B ids and the argument title.
        if (fromSource == "Homepage") {
            DAHelper.addEvent(
                "sxssy_qt", "Homepage", "sy_1000001", jobId,
                null, null, null, abTestId, abTestGroupId, title
            )
        }
    }

    /**
     * The bridge actions keep the fragment so they can reach its web view, its activity and the
     * router.
     */
    class JsMethodImp(
        private val fragment: JobWebFragment,
        activity: FragmentActivity,
        webView: WebView
    ) : JsMethodActionImp(activity, webView) {

        /**
         * The reload runs through runOnUiThread because WebView methods must be called on the UI
         * thread.
         */
        override fun openShare() {
            fragment.requireActivity().runOnUiThread {
                fragment.webView.reload()
            }

        }

        /**
         * The parameter is JSON read into a RouterModel. A null input or a null parse result
         * returns silently, and parse or routing exceptions are caught below and printed.
         */
        override fun jumpRouter(param: String?) {
            if (param == null) return
            try {
                val moshi = Moshi.Builder().build()
                val responseAdapter = moshi.adapter(RouterModel::class.java)
                val param = responseAdapter.fromJson(param) ?: return
                val url = param.url
                val finish = param.isFinish
                // The route starts with request code 1. When isFinish is set, the host activity is
                // finished right after the target starts.
                Router.with(fragment).url(url).requestCode(1).afterStartActivityAction {
                    if (finish) {
                        fragment.activity!!.finish()
                    }
                }.forwardForIntentAndResultCodeMatch(
                    Activity.RESULT_OK,
                    object :
                        BiCallback<Intent> {
                        // The success callback gets the returned Intent once the result code
                        // matches RESULT_OK.
                        override fun onSuccess(result: RouterResult, targetValue: Intent) {
                            val extra = targetValue
                            val typeDes = extra.getStringExtra("key_result_type")
                            val jsonData = extra.getStringExtra("key_result_str")
                            // Both extras must be present. For example, type "city" with a JSON
                            // string is wrapped as name "city" with that string as data, then
                            // serialized.
                            if (typeDes != null && jsonData != null) {
                                val appData = AppSendDataModel(
                                    name = typeDes,
                                    data = jsonData
                                )
                                val json = try {
                                    JsonExt.moshi.adapter<AppSendDataModel>(
                                        object : TypeToken<AppSendDataModel>() {}.resolvedType
                                    ).toJson(appData)
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                    null
                                }
                                // If serialization failed, json is null and the call becomes
                                // appSendData() with no argument.
                                fragment.webView.evaluateJavascript(
                                    "javascript:appSendData(${
                                        json ?: ""
                                    })", null
                                )
                            }
                        }

                        // Errors and cancels are ignored, so the page gets no callback in those
                        // cases.
                        override fun onError(errorResult: RouterErrorResult) {}

                        override fun onCancel(request: RouterRequest?) {}
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
