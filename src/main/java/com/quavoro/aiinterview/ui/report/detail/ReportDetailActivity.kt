/*
 * Shows an interview report web page inside a state layout and lets the page open other screens.
 * initView injects the routed report id, configures the WebView, copies the app's stored cookies
 * into the WebView cookie jar, and then loads the report URL with the id as a query parameter. The
 * WebViewClient and WebChromeClient share isError: a connection-type error sets it and shows a
 * retry view, progress 100 reveals the content only when no error is set, and onPageStarted clears
 * it. Titles are cached per URL in urlTitles so that onPageFinished can put back a title already
 * seen for that URL. onAiInterview and onVideoInfo are public methods that start other activities
 * on the main thread.
 */
package com.quavoro.aiinterview.ui.report.detail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope

import com.quavoro.aiinterview.ui.jobvideolist.JobVideoListActivity
import com.quavoro.aiinterview.ui.video.VideoPlayActivity
import com.quavoro.base.extension.statusBarPadding
import com.quavoro.baselibrary.extension.setLightMode
import com.quavoro.baselibrary.utils.AppUrls
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.httplibrary.cookie.CookieStore
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno

import kotlinx.coroutines.launch

import databinding.ActivityReportDetailBinding

@RouterAnno(desc = "面试报告", host = "ai_interview", path = "report")
class ReportDetailActivity : BaseViewBindingActivity<ActivityReportDetailBinding>() {

    companion object {
        /**
         * Uses the same key as the router attribute "id", so start() and routed launches both fill
         * reportId through Component.inject.
         */
        private const val KEY_REPORT_ID = "id"

        @JvmStatic
        fun start(context: Context, reportId: String) {
            context.startActivity(
                Intent(context, ReportDetailActivity::class.java)
                    .putExtra(KEY_REPORT_ID, reportId)
            )
        }
    }

    /**
     * Stays an empty string when no id is passed, which gives a URL ending in "?reportId=".
     */
    @AttrValueAutowiredAnno("id")
    var reportId: String = ""

    /**
     * Maps a page URL to the last title received for it while no error was set.
     */
    private val urlTitles = ArrayMap<String, String?>()

    /**
     * True from a connection error until the next onPageStarted; it keeps the error view from
     * being replaced by content or a title.
     */
    private var isError = false

    private val reportHost = AppUrls.reportUrl

    override fun inflateBinding(): ActivityReportDetailBinding {
        return ActivityReportDetailBinding.inflate(layoutInflater)
    }

    /**
     * Any failure yields an empty string, so the user agent then ends in "NativeApp/".
     */
    private fun getAppVersionName() = try {
        packageManager.getPackageInfo(getActivity().packageName, 0).versionName
    } catch (e: Exception) {
        ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        statusBarPadding()
        setLightMode()
        // Must run before loadUrl below, because the report URL is built from reportId.
        Component.inject(this)

        binding.backButton.setOnClickListener {
            finish()
        }

        // Loading stays visible until progress reaches 100 without an error, or until an error
        // view replaces it.
        binding.stateLayout.showLoading()
        // js调用
        binding.webView.addJavascriptInterface(ReportJsInterface(this), "appLocal")

        val settings = binding.webView.settings
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true //满屏适配
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowContentAccess = true
        settings.saveFormData = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.setAppCacheEnabled(true)
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        settings.allowFileAccess = true
        settings.pluginState = WebSettings.PluginState.ON
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // For example, version 2.3.1 appends " NativeApp/2.3.1" to the default agent string.
        settings.userAgentString = "${settings.userAgentString} NativeApp/${getAppVersionName()}"
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Each new load starts clean, so a reload after a retry can show its content.
                isError = false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // When a URL was seen before, its cached title is restored; a null or empty cached
                // title leaves the current text.
                urlTitles[view.url]?.let {
                    if (!TextUtils.isEmpty(it)) {
                        binding.titleText.text = it
                    }
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Only main-frame failures count, so a failed image or script does not replace the
                // page with the error view.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M &&
                    request?.isForMainFrame == true
                ) {
                    //网络未连接
                    handleError(error?.errorCode)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                //网络未连接
                handleError(errorCode)
            }

            private fun handleError(errorCode: Int?) {
                // Only these four connection codes show the error view; any other code, or null,
                // leaves the layout unchanged.
                if (errorCode == ERROR_CONNECT ||
                    errorCode == ERROR_HOST_LOOKUP ||
                    errorCode == ERROR_IO ||
                    errorCode == ERROR_TIMEOUT
                ) {
                    isError = true
                    // Retrying shows loading and reloads; onPageStarted then clears isError for
                    // the new attempt.
                    binding.stateLayout.showContentError("网络不给力，点击刷新试一下！") {
                        binding.stateLayout.showLoading()
                        binding.webView.reload()
                    }
                }
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress still reaches 100 after a failed load, so the isError check keeps the
                // error view on screen.
                if (newProgress == 100 && !isError) {
                    binding.stateLayout.showContent()
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Titles of failed loads are neither shown nor cached.
                if (!isError) {
                    binding.titleText.text = title
                    urlTitles[view.url] = title
                }
            }
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // The jar is cleared first, so the WebView only carries cookies copied from CookieStore.
        cookieManager.removeAllCookies(null)
        for (cookie in CookieStore.getInstance().getCookies()) {
            // The first argument of setCookie is the URL the cookie applies to, taken from
            // cookie.OooOOO().
            cookieManager.setCookie(cookie.OooOOO(), cookie.toString())
        }
        // Writes the copied cookies to storage before the page request is made.
        cookieManager.flush()

        binding.run {
            // For example, reportId "42" loads "<reportUrl>?reportId=42".
            webView.loadUrl("$reportHost?reportId=$reportId")
        }
    }

    override fun initData() {
    }

    /**
     * A null jobId does nothing; lifecycleScope runs the start on the main thread and drops it if
     * the activity is destroyed.
     */
    fun onAiInterview(jobId: String?) {
        jobId?.let {
            lifecycleScope.launch {
                JobVideoListActivity.start(getActivity(), it)
            }
        }
    }

    /**
     * Passes all six strings unchanged to VideoPlayActivity.start, starting it on the main thread
     * through lifecycleScope.
     */
    fun onVideoInfo(
        title: String,
        videoUrl: String,
        question: String,
        topic: String,
        testPoints: String,
        parseInfo: String
    ) {
        lifecycleScope.launch {
            VideoPlayActivity.start(
                getActivity(),
                title,
                videoUrl,
                question,
                topic,
                testPoints,
                parseInfo
            )
        }
    }
}
