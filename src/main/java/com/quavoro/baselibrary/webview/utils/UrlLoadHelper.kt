/*
 * Decides, for each URL a WebView is about to load, whether the app takes over, the load is
 * changed, or the URL loads unchanged. `handleUrl` checks in order: blank URLs, the app's own
 * scheme, live-stream links, links on the site's domain (app screens or the mini program), WeChat
 * payment URLs, and finally other non-web schemes handed to the system. The outcome is returned as
 * a `LoadResult`, and all navigation happens as a side effect of the check. Links on the site's
 * domain are checked against the first path segment, and only those that match no route fall
 * through to the mini program prefix list.
 */
package com.quavoro.baselibrary.webview.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.utils.openMiniProgram
import com.quavoro.ktutils.core.isAppInstalled
import com.quavoro.ktutils.core.showToast
import com.xiaojinzi.component.impl.Router

class UrlLoadHelper(val context: Context) {

    companion object {
        /**
         * Reads utm_source from the cookies stored for the URL and returns its value, or "h5_page"
         * when absent.
         */
        fun getUtmSource(url: String): String {
            try {
                val cookieManager = CookieManager.getInstance()
                // getCookie returns null when there are no cookies, and the resulting exception is
                // swallowed, so the default is returned.
                val cookies = cookieManager.getCookie(url).split(";")
                cookies.forEach {
                    if (it.contains("utm_source")) {
                        // Takes the text after the first '=' only, so "utm_source=a=b" yields "a".
                        return it.split("=").get(1).trim { c -> c <= ' ' }
                    }
                }
            } catch (e: Exception) {}
            return "h5_page"
        }
    }

    var enabled = true

    /**
     * Matches the domain itself or any subdomain: "m.jobsite.example" matches, "xjobsite.example"
     * does not; case is ignored.
     */
    private fun isHostOf(host: String, domain: String): Boolean =
        host.equals(domain, true) || host.endsWith(".$domain", true)

    /**
     * Returns true as soon as the dialog is shown, so the caller intercepts the load; the mini
     * program opens only if the user taps the secondary button.
     */
    private fun showLeaveAppDialog(protocol: String, originalUrl: String, wxAppId: String): Boolean {
        if (originalUrl.contains(protocol)) {
            TipsCommonDialog(context).apply {
                setTitleText("即将离开职途App")
                setSecondaryButton(context.getString(R.string.base_leave_app_allow)) {
                    it.dismiss()
                    val path = originalUrl.substring(originalUrl.indexOf(protocol) + protocol.length)
                    context.openMiniProgram(wxAppId, path, "")
                }
                setCancelButton()
            }.show()

            return true
        }

        return false
    }

    fun handleUrl(url: String?): LoadResult {
        if (url.isNullOrEmpty() || url == "about:blank") {
            return LoadResult.Original
        }

        val uri = Uri.parse(url)
        // The app's own scheme goes straight to the router, whatever the path.
        if (uri.scheme == "jobsiteapp") {
            Router.with(context).url(url).forward()
            return LoadResult.Intercept
        }

        // An opaque URI such as mailto: has no host and gets "", which routes it to the non-site
        // branch; a hierarchical URI without a host loads unchanged.
        val host = uri.host ?: if (uri.isOpaque) "" else return LoadResult.Original

        // Only /m/live/<id> and /m/review/<id> are taken over. The id comes from the last segment,
        // so "/m/live/123" opens live 123, while "/m/live" fails to parse "live" and loads
        // normally.
        if (host == "live.jobsite.example") {
            val firstPath = uri.pathSegments.getOrNull(0) ?: return LoadResult.Original
            val secondPath = uri.pathSegments.getOrNull(1) ?: return LoadResult.Original
            if (firstPath != "m") {
                return LoadResult.Original
            }
            if (secondPath == "live") {
                try {
                    Router.with(context)
                        .host("live")
                        .path("details")
                        .putLong("id", uri.lastPathSegment!!.toLong())
                        .putString("type", "live")
                        .afterStartActivityAction(
                            FinishActivityAction(this, 0)
                        )
                        .forward()
                    return LoadResult.Intercept
                } catch (_: NumberFormatException) {
                }
            } else if (secondPath == "review") {
                try {
                    Router.with(context)
                        .host("live")
                        .path("details")
                        .putLong("id", uri.lastPathSegment!!.toLong())
                        .putString("type", "replay")
                        .afterStartActivityAction(
                            FinishActivityAction(this, 1)
                        )
                        .forward()
                    return LoadResult.Intercept
                } catch (_: NumberFormatException) {
                }
            }
            return LoadResult.Original
        }

        if (isHostOf(host, "jobsite.example")) {
            val firstPath = uri.pathSegments.getOrNull(0) ?: return LoadResult.Original
            // Path segments that match no case here fall through to the mini program prefix check
            // below.
            when (firstPath) {
                "com" -> {
                    val id = uri.pathSegments.getOrNull(1) ?: return LoadResult.Original
                    // The tab query parameter may be null and is passed through as is.
                    val tab = uri.getQueryParameter("tab")
                    Router.with(context)
                        .host("job")
                        .path("company/details")
                        .putString("id", id)
                        .putString("type", tab)
                        .putString("da_from_key", getUtmSource(url))
                        .afterStartActivityAction(FinishActivityAction(this, 3))
                        .forward()
                    return LoadResult.Intercept
                }

                "intern" -> {
                    val id = uri.pathSegments.getOrNull(1) ?: return LoadResult.Original
                    Router.with(context)
                        .host("job")
                        .path("intern/details")
                        .putString("id", id)
                        .putString("activity", url)
                        .putString("da_from", getUtmSource(url))
                        .afterStartActivityAction(FinishActivityAction(this, 2))
                        .forward()
                    return LoadResult.Intercept
                }

                "interns" -> {
                    Router.with(context)
                        .host("home")
                        .path("main")
                        .afterStartActivityAction(FinishActivityAction(this, 5))
                        .forward()
                    return LoadResult.Intercept
                }

                "forum" -> {
                    // Only /forum/share/<id> opens the community detail; other forum pages load in
                    // the WebView.
                    val secondPath = uri.pathSegments.getOrNull(1)
                    if (secondPath != "share") {
                        return LoadResult.Original
                    }
                    val id = uri.pathSegments.getOrNull(2) ?: return LoadResult.Original
                    Router.with(context)
                        .host("community")
                        .path("details")
                        .putString("id", id)
                        .afterStartActivityAction(
                            FinishActivityAction(this, 4)
                        )
                        .forward()
                    return LoadResult.Intercept
                }
            }

            // Prefixes are tested in list order with contains, and the first match wins.
            val protocolAppIds = listOf(
                "senior.jobsite.example/app2mina/" to "YOUR_MINI_PROGRAM_ID_1",
                "www.jobsite.example/app2mina/" to "YOUR_MINI_PROGRAM_ID_2",
                "plus.jobsite.example/app2mina/" to "YOUR_MINI_PROGRAM_ID_3",
                "campus.jobsite.example/app2mina/" to "YOUR_MINI_PROGRAM_ID_4"
            )
            protocolAppIds.forEach { (protocol, wxAppId) ->
                if (showLeaveAppDialog(protocol, url, wxAppId)) {
                    return LoadResult.Intercept
                }
            }
        } else {
            // The payment checkout page is reloaded with a Referer header chosen by the host of
            // its redirect_url.
            if (url.contains("mmpayweb-bin/checkmweb")) {
                val headers = HashMap<String, String>()
                val host = try {
                    // A missing or unparsable redirect_url gives a null host, which selects the
                    // default Referer.
                    Uri.parse(uri.getQueryParameter("redirect_url")!!).host
                } catch (_: Exception) {
                    null
                }
                if (host?.let { isHostOf(it, "partner.example") } == true) {
                    headers["Referer"] = "https://marketing-hub.partner.example"
                } else {
                    headers["Referer"] = "https://jobsite.example"
                }
                return LoadResult.Override(url, headers)
            } else if (url.startsWith("weixin://wap/pay?")) {
                if (!context.isAppInstalled("com.tencent.mm")) {
                    context.showToast("您还未安装微信")
                    return LoadResult.Intercept
                }
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = uri
                context.startActivity(intent)
                return LoadResult.Intercept
            } else if (url.startsWith("http://", true) ||
                url.startsWith("https://", true) ||
                url.startsWith("jobsite", true)) {
            } else {
                // Any other scheme is handed to the system; if no app handles it, the error is
                // only logged, and the load is still intercepted.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return LoadResult.Intercept
            }
        }

        return LoadResult.Original
    }

    /**
     * Original means the helper did nothing with the URL, Override carries a URL plus headers to
     * load instead, and Intercept means the helper acted and the load should not proceed.
     */
    sealed class LoadResult {
        data object Original : LoadResult()

        class Override(val url: String, val headers: HashMap<String, String>) : LoadResult()

        data object Intercept : LoadResult()
    }
}
