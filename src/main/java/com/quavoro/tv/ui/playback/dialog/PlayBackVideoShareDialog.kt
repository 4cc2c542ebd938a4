/*
 * Builds the per-platform share payloads for the base share sheet from one ShareInfo. The title is
 * used as the heading and the URL as the description and link. Each getter builds a new object
 * every time it is read. When logo is empty, it uses the bundled share icon; otherwise it passes
 * logo as the image URL.
 */
package com.quavoro.tv.ui.playback.dialog

import android.app.Activity
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import com.quavoro.tv.R
import com.quavoro.tv.model.ShareInfo

class PlayBackVideoShareDialog(activity: Activity, val shareInfo: ShareInfo) :
    BaseShareSheetDialog(activity, "kxhky", null, null) {

    override val shareTitle: String
        get() = shareInfo.title

    override val shareDescription: String
        get() = shareInfo.url

    // An empty logo uses the bundled icon; any other value is the remote thumbnail URL.
    override val weChatWebpage: WeChatShareObject.Webpage
        get() = if (shareInfo.logo.isEmpty()) {
            // When the image is a resource ID, the constructor takes four arguments; when the
            // image is a URL, it takes three and sets thumbUrl afterwards.
            WeChatShareObject.Webpage(shareInfo.title + ": ", null, R.mipmap.ic_app_icon_share, shareInfo.url)
        } else {
            WeChatShareObject.Webpage(shareInfo.title + ": ", null, shareInfo.url).apply {
                thumbUrl = shareInfo.logo
            }
        }

    override val weiboWebpage: WeiboShareObject.Webpage
        get() = if (shareInfo.logo.isEmpty()) {
            // With the bundled icon, the second argument is a single space. With a logo, that
            // argument is dropped, the logo URL replaces the icon, and a trailing 0 is passed.
            WeiboShareObject.Webpage(
                shareInfo.title,
                " ",
                "${shareInfo.title}   ${shareInfo.url} #示例应用#",
                R.mipmap.ic_app_icon_share,
                shareInfo.url
            )
        } else {
            WeiboShareObject.Webpage(
                shareInfo.title,
                "${shareInfo.title}   ${shareInfo.url} #示例应用#",
                shareInfo.logo,
                shareInfo.url,
                0
            )
        }

    override val qqTextImage: QQShareObject.TextImage
        get() = if (shareInfo.logo.isEmpty()) {
            // The two QQ branches differ only in the fourth argument: a drawable resource ID in
            // one case, and the logo URL string in the other.
            QQShareObject.TextImage(shareInfo.title, shareInfo.url, null, R.mipmap.ic_app_icon_share)
        } else {
            QQShareObject.TextImage(shareInfo.title, shareInfo.url, null, shareInfo.logo)
        }

    // Unlike weChatWebpage, this title has no ": " suffix and the description is a single space.
    override val weChatShareObject: WeChatShareObject
        get() = if (shareInfo.logo.isEmpty()) {
            WeChatShareObject.Webpage(shareInfo.title, " ", R.mipmap.ic_app_icon_share, shareInfo.url)
        } else {
            WeChatShareObject.Webpage(shareInfo.title, " ", shareInfo.url).apply {
                thumbUrl = shareInfo.logo
            }
        }
}
