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

    override fun getShareTitle(): String {
        return shareInfo.title
    }

    override fun getShareDescription(): String {
        // The description field carries the link itself.
        return shareInfo.url
    }

    override fun getWeChatWebpage(): WeChatShareObject.Webpage {
        return WeChatShareObject.Webpage(
            shareInfo.title + ": ",
            null,
            shareInfo.url
        ).apply {
            // An empty logo uses the bundled icon. Any other value is used as the remote thumbnail
            // URL. let returns Unit here, so run only runs when takeIf yields null.
            shareInfo.logo.takeIf {
                it.isEmpty()
            }?.let {
                thumbResId = R.mipmap.ic_app_icon_share
            } ?: run {
                thumbUrl = shareInfo.logo
            }
        }
    }

    override fun getWeiboWebpage(): WeiboShareObject.Webpage {
        return WeiboShareObject.Webpage(
            shareInfo.title,
            " ",
            "${shareInfo.title}   ${shareInfo.url} #示例应用#",
            shareInfo.url
        ).apply {
            shareInfo.logo.takeIf {
                it.isEmpty()
            }?.let {
                thumbResId = R.mipmap.ic_app_icon_share
            } ?: run {
                thumbUrl = shareInfo.logo
            }
        }
    }

    override fun getQQTextImage(): QQShareObject.TextImage {
        // Same logo fallback, applied to the image fields instead of the thumbnail fields.
        return QQShareObject.TextImage(shareInfo.title,shareInfo.url,null,null).apply {
            shareInfo.logo.takeIf {
                it.isEmpty()
            }?.let {
                imageResId = R.mipmap.ic_app_icon_share
            } ?: run {
                imageUrl = shareInfo.logo
            }
        }
    }

    override fun getWeChatShareObject(): WeChatShareObject {
        // Unlike getWeChatWebpage, this title has no ": " suffix and the description is a single
        // space.
        return WeChatShareObject.Webpage(shareInfo.title, " ", shareInfo.url).apply {
            shareInfo.logo.takeIf {
                it.isEmpty()
            }?.let {
                thumbResId = R.mipmap.ic_app_icon_share
            } ?: run {
                thumbUrl = shareInfo.logo
            }
        }
    }
}
