package com.quavoro.sharelibrary

import android.content.Context
import android.content.Intent
import com.quavoro.sharelibrary.protocol.OnAuthorizeListener
import com.quavoro.sharelibrary.qq.QQAuthActivity
import com.quavoro.sharelibrary.qq.QQHelper
import com.quavoro.sharelibrary.wechat.WeChatHelper
import com.quavoro.sharelibrary.weibo.WeiboAuthActivity
import com.quavoro.sharelibrary.weibo.WeiboHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth

internal object AuthAction {

    fun authorizeWeChat(listener: OnAuthorizeListener) {
        // Reset runs before the enabled check, so it happens even when no request is sent.
        WeChatHelper.reset()
        // When disabled, the listener is not stored.
        if (ShareAuthHelper.enabled) {
            WeChatHelper.authorizeListener = listener
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo,snsapi_message"
            req.state = "none"
            // If api is null, no request is sent, but the listener is still stored.
            WeChatHelper.getApi()?.sendReq(req)
        }
    }

    fun authorizeQQ(context: Context, listener: OnAuthorizeListener) {
        QQHelper.release()
        if (ShareAuthHelper.enabled) {
            // The listener is stored before the activity starts.
            QQHelper.authorizeListener = listener
            context.startActivity(Intent(context, QQAuthActivity::class.java))
        }
    }

    fun authorizeWeibo(context: Context, listener: OnAuthorizeListener) {
        // Cancel any running request and clear the previous state
        WeiboHelper.shareJob?.cancel()
        WeiboHelper.shareJob = null
        WeiboHelper.shareListener = null
        WeiboHelper.authorizeListener = null
        if (ShareAuthHelper.enabled) {
            WeiboHelper.authorizeListener = listener
            context.startActivity(Intent(context, WeiboAuthActivity::class.java))
        }
    }
}
