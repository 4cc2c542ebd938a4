/*
 * Share sheet for a reservation that puts the given title into a fixed promotional headline and
 * sends the url to every target. Two share options are hidden when it is built. WeChat gets a
 * mini-program card that opens a web-view page with the url as its href parameter. WeChat, Weibo
 * and QQ also get webpage or text-image variants.
 */
package com.quavoro.tv.ui.reserve

import android.app.Activity
import android.view.View
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import java.net.URLEncoder

class ReserveShareDialog(activity: Activity, private val title: String, private val url: String) :
    BaseShareSheetDialog(activity, "", null, null){
        init {
          binding1.shareOption1.visibility = View.INVISIBLE
          binding1.shareOption2.visibility = View.INVISIBLE
        }
    override val shareTitle: String
        get() = "【示例平台】${title}预约开启，和HR面对面，快人一步拿大厂offer～"

    override val weChatShareObject: WeChatShareObject get() {
        // Encoding keeps the url's own ? and & from splitting the mini-program query, so a?b=1&c=2
        // becomes a%3Fb%3D1%26c%3D2.
        val path = "pages/webView/webView?href=" + URLEncoder.encode(url, "UTF-8")
        return WeChatShareObject.MiniProgram(
            shareTitle,
            null,
            2131232556,
            path,
            url
        )
    }

    override val weChatWebpage: WeChatShareObject.Webpage get() {
        return WeChatShareObject.Webpage(shareTitle, null, 2131232556, url)
    }

    override val weiboWebpage: WeiboShareObject.Webpage get() {
        // The Weibo text is the headline, a space, the url, a space, then the hashtag.
        return WeiboShareObject.Webpage( shareTitle, null, "${shareTitle} ${url} #示例平台#", 2131232556, url
        )
    }

    override val qqTextImage: QQShareObject.TextImage get() {
        return QQShareObject.TextImage( shareTitle, url, null, 2131232556
        )
    }

    /**
     * This is computed once at construction, while the other share values are rebuilt by their
     * getters on each read.
     */
    override val shareDescription: String = url
}
