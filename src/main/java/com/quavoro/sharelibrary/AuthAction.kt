/*
 * Starts third-party login for WeChat, QQ or Weibo. Each call first resets that platform helper's
 * state, then, only while ShareAuthHelper.enabled is true, stores the listener on the helper.
 * WeChat gets a SendAuth request through its API; QQ and Weibo open a dedicated auth activity.
 * When disabled, the listener is never called.
 */
package com.quavoro.sharelibrary

import android.content.Context
import android.content.Intent
import com.quavoro.sharelibrary.model.AuthAccess
import com.quavoro.sharelibrary.protocol.OnAuthorizeListener
import com.quavoro.sharelibrary.qq.QQAuthActivity
import com.quavoro.sharelibrary.qq.QQHelper
import com.quavoro.sharelibrary.wechat.WeChatHelper
import com.quavoro.sharelibrary.weibo.WeiboAuthActivity
import com.quavoro.sharelibrary.weibo.WeiboHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth

internal object AuthAction {

    fun authorizeWeChat(listener: OnAuthorizeListener) {
        // Runs before the enabled check, so the helper is reset even when authorization is
        // disabled.
        WeChatHelper.reset()
        if (ShareAuthHelper.enabled) {
            WeChatHelper.authorizeListener = listener
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo,snsapi_message"
            req.state = "none"
            // WeChat takes no request when it is not installed (or no app id is set): the authorization ends there.
            if (WeChatHelper.getApi()?.sendReq(req) != true) {
                // Cleared before reporting the error so no listener is held for a request that was
                // never sent.
                WeChatHelper.authorizeListener = null
                listener.onError(AuthAccess.WeChat.EMPTY, Throwable("没有安装微信"))
            }
        }
    }

    fun authorizeQQ(context: Context, listener: OnAuthorizeListener) {
        QQHelper.release()
        if (ShareAuthHelper.enabled) {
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
