/*
 * Builds the share payloads for a web page from a ShareData, for WeChat, Weibo and QQ. At
 * construction it decides once whether WeChat gets a mini-program card. An explicit minaPath wins.
 * Otherwise a URL whose host ends with the site suffix, and which has no noMinApp=true, is wrapped
 * into the webView page path with the user id and the encoded URL. The getters read shareData each
 * time they are called. Each builds a webpage or text-image object, using the logo URL when one is
 * set and the launcher icon otherwise.
 */
package com.quavoro.baselibrary.webview.utils

import android.app.Activity
import android.net.Uri
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.view.share.BaseShareDialog
import com.quavoro.baselibrary.webview.bridge.Bridge2App
import com.quavoro.baselibrary.webview.model.ShareData
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import com.quavoro.student.user.user.StudentUserManager
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * The page URL is handed to the base dialog as its link (copied, opened in the browser) along
 * with the "webview" tag.
 */
class WebShareDialog(activity: Activity, val shareData: ShareData)
    : BaseShareDialog(activity, "webview", url = shareData.url) {
    /**
     * Stays null when no mini-program applies, so weChatShareObject falls back to a webpage.
     */
    private var miniProgram: WeChatShareObject.MiniProgram? = null

    init {
        if (!shareData.minaPath.isNullOrEmpty()) {
            miniProgram = createMiniProgram(shareData.title, shareData.description, shareData.url, shareData.minaPath!!, shareData.minaImageBitmap, shareData.minaImage)
        } else {
            try {
                val uri = Uri.parse(shareData.url)
                // Any value other than the exact string "true" (for example "1") still allows the
                // mini-program form.
                val paramNoMinApp = uri.getQueryParameter("noMinApp")
                // 本站链接且未指定 noMinApp=true 时，以小程序形式分享
                if (uri.host.orEmpty().endsWith("jobportal.example") && (paramNoMinApp.isNullOrEmpty() || paramNoMinApp != "true")) {
                    try {
                        // If the bridge instance is null, this throws and the outer catch ignores
                        // it, so no mini-program is built.
                        Bridge2App.instance!!
                        // The full page URL is percent-encoded into href, so its own ? and &
                        // (a.jobportal.example/x?y=1 becomes ...%2Fx%3Fy%3D1) do not mix with the
                        // path's query.
                        val realHref = "pages/webView/webView?utm_source=${StudentUserManager.currentUserId()}&utm_campaign=share_app_webview&href=" + URLEncoder.encode(shareData.url, "UTF-8")
                        miniProgram = createMiniProgram(shareData.title, shareData.description, shareData.url, realHref, shareData.minaImageBitmap, shareData.minaImage)
                    } catch (e: UnsupportedEncodingException) {
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override val shareTitle get() = shareData.title

    /**
     * The share description is the page URL, not shareData.description.
     */
    override val shareDescription get() = shareData.url

    override val weChatShareObject: WeChatShareObject get() {
        miniProgram?.let {
            return it
        }
        // 返回网页
        return with(shareData) {
            if (!logoUrl.isNullOrBlank()) WeChatShareObject.Webpage(title, description, logoUrl!!, url)
            else WeChatShareObject.Webpage(title, description, R.mipmap.ic_launcher_round, url)
        }
    }

    override val weChatWebpage: WeChatShareObject.Webpage get() {
        with(shareData) {
            // The title becomes "title: description", or just the title when the description is
            // blank or only whitespace.
            val shareTitle = if (description.trim().isEmpty()) title else "$title: $description"
            return if (!logoUrl.isNullOrBlank()) WeChatShareObject.Webpage(shareTitle, description, logoUrl!!, url)
            else WeChatShareObject.Webpage(shareTitle, description, R.mipmap.ic_launcher_round, url)
        }
    }

    override val weiboWebpage: WeiboShareObject.Webpage get() {
        with(shareData) {
            // The default text is built the same way as the WeChat webpage title.
            val defaultText = if (description.trim().isEmpty()) title else "$title: $description"
            return if (!logoUrl.isNullOrBlank()) {
                WeiboShareObject.Webpage(title, defaultText, logoUrl!!, url, 0)
            } else {
                WeiboShareObject.Webpage(title, null, defaultText, R.mipmap.ic_launcher_round, url)
            }
        }
    }

    override val qqTextImage get() = with(shareData) {
        if (!logoUrl.isNullOrBlank()) {
            QQShareObject.TextImage(title, url, description, logoUrl)
        } else {
            QQShareObject.TextImage(title, url, description, R.mipmap.ic_launcher_round)
        }
    }
}
