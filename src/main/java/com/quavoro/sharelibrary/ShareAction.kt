/*
 * Forwards each share request unchanged to the platform helper: WeChat chat or Moments, QQ, and
 * Weibo. It adds no checks, so null share objects and the enabled flag are left to those helpers.
 */
package com.quavoro.sharelibrary

import android.content.Context
import com.quavoro.sharelibrary.protocol.OnShareListener
import com.quavoro.sharelibrary.qq.QQHelper
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatHelper
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboHelper
import com.quavoro.sharelibrary.weibo.WeiboShareObject

internal object ShareAction {
    
    fun shareToWeChat(shareObject: WeChatShareObject?, listener: OnShareListener) {
        WeChatHelper.shareToSession(shareObject, listener)
    }

    fun shareToWeChatMoments(shareObject: WeChatShareObject?, listener: OnShareListener) {
        WeChatHelper.shareToCircle(shareObject, listener)
    }

    /**
     * toQzone defaults to false and is passed through to QQHelper unchanged.
     */
    fun shareToQQ(context: Context, shareObject: QQShareObject?, listener: OnShareListener, toQzone: Boolean = false) {
        QQHelper.shareToQQ(context, shareObject, listener, toQzone)
    }

    fun shareToWeibo(context: Context, shareObject: WeiboShareObject?, listener: OnShareListener) {
        WeiboHelper.share(context, shareObject, listener)
    }
}
