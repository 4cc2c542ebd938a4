/*
 * Row holding a WebView whose client fetches image requests through Cronet instead of the
 * WebView's own loading. The URL's extension picks the path for each request. jpg, png and gif are
 * fetched with a new CronetClient on HttpManager's shared engine and returned as a stream. Any
 * other URL, a failed status, a missing body or a thrown error falls back to the default handling.
 */
package com.quavoro.tv.ui.playback.vh

import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.ah.OutlinedHelpers
import com.quavoro.httplibrary.HttpManager
import com.quavoro.tv.R
import meldalio.CronetClient
import meldalio.http.Request
import org.chromium.net.CronetEngine

class WebViewVH(parent: ViewGroup) : RecyclerView.ViewHolder(
    OutlinedHelpers.inflate(parent, R.layout.layout_webview, parent, false)
) {

    val webView: WebView = itemView.findViewById<WebView>(R.id.webView)

    init {
        // Resources come from the cache whenever a copy exists, even an expired one, and from the
        // network only otherwise.
        webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webView.webViewClient = object : WebViewClient() {
            // 图片请求改由 Cronet 加载
            override fun shouldInterceptRequest(webView: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // A null view goes straight to the default handling.
                if (webView == null) {
                    return super.shouldInterceptRequest(webView, request)
                }
                // Any exception inside, such as a timeout or network error from execute, is caught
                // and turned into the default handling rather than failing the load.
                return runCatching {
                    val url = request?.url?.toString()
                    // getFileExtensionFromUrl takes the text after the last dot of the path,
                    // ignoring query and fragment, so a/b.png?x=1 gives png; the match is case
                    // sensitive, so JPG takes the default path.
                    val urlExtension = MimeTypeMap.getFileExtensionFromUrl(url)
                    when (urlExtension) {
                        "jpg","png","gif" -> {
                            val cronetEngine: CronetEngine = HttpManager.cronetEngine
                            // A client with 30-second read and connect timeouts is built for every
                            // image request; shouldInterceptRequest runs off the UI thread, so the
                            // blocking execute call below waits there.
                            val client = CronetClient.Builder(cronetEngine).apply {
                                readTimeout(30 * 1000L)
                                connectTimeout(30 * 1000L)
                            }.build()
                            val result = Request.Builder().apply { url(url!!) }.build()
                            client.newCall(result).execute().let { response ->
                                if (response.isSuccessful) {
                                    val responseBody = response.body
                                    if (responseBody != null) {
                                        val responseBodyStream = responseBody.source().inputStream()
                                        WebResourceResponse("image/*", "UTF-8", responseBodyStream)
                                    }else{
                                        super.shouldInterceptRequest(webView, request)
                                    }
                                }else{
                                    // On a failed status the body is closed before falling back,
                                    // so the unused response is released.
                                    response.body?.close()
                                    super.shouldInterceptRequest(webView, request)
                                }
                            }
                        }else ->{
                            super.shouldInterceptRequest(webView, request)
                        }
                    }
                }.getOrElse { super.shouldInterceptRequest(webView, request) }

            }
        }
    }

}
