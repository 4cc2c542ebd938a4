/*
 * Supplies the share content for BaseShareDialog by packing the same app title, description, logo
 * and download URL into the form each share channel expects. Each getter builds a fresh object on
 * every access.
 */
package com.quavoro.setting.ui.home

import android.app.Activity
import com.quavoro.baselibrary.view.share.BaseShareDialog
import com.quavoro.setting.R
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject

class ShareAppDialog(activity: Activity) : BaseShareDialog(activity, "lxyfk", url = SHARE_URL) {
    private val appTitle = "示例应用"
    private val appDescription = "实习生招聘第一品牌，大学生找实习求职面试技巧!"
    private val shareUrl = SHARE_URL

    override val shareTitle get() = appTitle

    override val shareDescription get() = shareUrl

    override val weChatShareObject: WeChatShareObject get() = WeChatShareObject.Webpage(
        appTitle, appDescription, R.drawable.ic_logo_256, shareUrl
    )

    /**
     * The cast always succeeds because weChatShareObject is always built as a Webpage.
     */
    override val weChatWebpage get() = weChatShareObject as WeChatShareObject.Webpage

    /**
     * Weibo also gets a separate text made of the description followed by a hashtag.
     */
    override val weiboWebpage get() = WeiboShareObject.Webpage(
        appTitle, appDescription, "$appDescription #示例应用#", R.drawable.ic_logo_256, shareUrl
    )

    /**
     * QQ takes its arguments in a different order: title, URL, description, then logo.
     */
    override val qqTextImage get() = QQShareObject.TextImage(
        appTitle, shareUrl, appDescription, R.drawable.ic_logo_256
    )

    companion object {
        /** The app's download page: shared, copied and opened in the browser. */
        private const val SHARE_URL = "https://www.app-vendor.example/app/download"
    }
}
