/*
 * Share sheet for a live room that builds WeChat, QQ and Weibo payloads from one LiveDetailModel.
 * Each getter builds a new object on every read from the title, the share URL and the first
 * brightSpot entry. For the thumbnail it uses the company logo URL, or the launcher icon resource
 * when the logo string is empty.
 */
package com.quavoro.tv.ui.live.dialog

import android.app.Activity
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import com.quavoro.tv.R
import com.quavoro.tv.model.LiveDetailModel

internal class LiveShareDialog(
    activity: Activity,
    description: String,
    val model: LiveDetailModel
) : BaseShareSheetDialog(activity, description, null, null) {
    override val shareTitle: String
        get() = model.title

    /**
     * The share description is the share URL, not a text summary.
     */
    override val shareDescription: String
        get() = model.shareUrl

    override val weChatShareObject: WeChatShareObject
        get() {
            // An empty brightSpot list gives an empty description instead of throwing.
            val webpage = WeChatShareObject.Webpage(
                model.title,
                model.brightSpot.getOrElse(0) { "" },
                model.shareUrl
            )
            if (model.companyLogo.isEmpty()) {
                webpage.thumbResId = R.mipmap.ic_launcher_graduation
            } else {
                webpage.thumbUrl = model.companyLogo
            }
            return webpage
        }

    /**
     * The cast holds because weChatShareObject always returns a Webpage, newly built on each read.
     */
    override val weChatWebpage: WeChatShareObject.Webpage
        get() = weChatShareObject as WeChatShareObject.Webpage

    override val qqTextImage: QQShareObject.TextImage
        get() {
            // The icon goes in through TextImage's resource form (its imageResId is set only there).
            if (model.companyLogo.isEmpty()) {
                return QQShareObject.TextImage(model.title, model.shareUrl, null, R.mipmap.ic_launcher_graduation)
            }
            val textImage = QQShareObject.TextImage(
                model.title,
                model.shareUrl,
                null,
                null
            )
            // With a logo, the image is passed as a URL after construction instead of as a
            // resource.
            textImage.imageUrl = model.companyLogo
            return textImage
        }

    override val weiboWebpage: WeiboShareObject.Webpage
        get() {
            val brightSpot = model.brightSpot.getOrElse(0) { "" }
            // For title A, first highlight B and URL U, the text reads "A B U #示例应用#"; with no
            // highlight, it has two spaces in a row.
            val text =
                "${model.title} $brightSpot ${model.shareUrl} #示例应用#"
            // Webpage takes its thumbnail in its constructors: the icon's, or the logo's (which leaves out the
            // description).
            return if (model.companyLogo.isEmpty()) {
                WeiboShareObject.Webpage(model.title, brightSpot, text, R.mipmap.ic_launcher_graduation, model.shareUrl)
            } else {
                WeiboShareObject.Webpage(model.title, text, model.companyLogo, model.shareUrl, 0)
            }
        }
}
