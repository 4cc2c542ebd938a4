/*
 * Sends share requests and mini-program launches to the WeChat app through the WeChat OpenSDK, and
 * routes WeChat's replies to share and authorization listeners. Each share call first clears any
 * earlier job and listeners, then stores the new listener and target platform. It builds and sends
 * the message in a main-thread coroutine. Replies reach onResp, which either settles a share once
 * or, for a granted authorization, exchanges the code for an access token over HTTP and reports
 * the openid and token. With an empty appId no API instance is made, and requests are dropped
 * without a reply.
 */
package com.quavoro.sharelibrary.wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.quavoro.sharelibrary.PlatformType
import com.quavoro.sharelibrary.ShareAuthHelper
import com.quavoro.sharelibrary.model.AuthAccess
import com.quavoro.sharelibrary.protocol.OnAuthorizeListener
import com.quavoro.sharelibrary.protocol.OnShareListener
import com.quavoro.sharelibrary.z.withTimestamp
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.json.JSONObject

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WeChatHelper {
    /** 微信appId */
    var appId: String = ""
    /**
     * Sent as the secret parameter when an authorization code is exchanged for a token.
     */
    var appKey: String = ""
    var universalLink: String = ""
    /**
     * The coroutine of the pending share; reset cancels it so an older share cannot send after a
     * newer one starts.
     */
    private var shareJob: Job? = null

    /**
     * On any broadcast it registers appId with WeChat again, and does nothing while appId is
     * empty.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (appId.isNotEmpty()) {
                getApi()?.registerApp(appId)
            }
        }
    }

    /**
     * A new API instance is made on every call, with signature checking on; callers use ?. so an
     * empty appId silently skips the request.
     */
    internal fun getApi(): IWXAPI? {
        if (appId.isEmpty()) return null
        return WXAPIFactory.createWXAPI(ShareAuthHelper.application, appId, true)
    }

    /**
     * Returns false both when WeChat is missing and when appId is empty.
     */
    fun isWeChatInstalled(): Boolean {
        val api = getApi()
        return api?.isWXAppInstalled ?: false
    }

    private var shareListener: OnShareListener? = null
    /**
     * Cleared after any authorization result is reported, so each listener hears at most one
     * result.
     */
    internal var authorizeListener: OnAuthorizeListener? = null
    /**
     * Marks a share as pending; onResp ignores share replies while it is null.
     */
    private var platformType:PlatformType? = null

    /**
     * Both share methods call this first, so a new share replaces an unfinished one and the old
     * listener is never called.
     */
    internal fun reset() {
        shareJob?.cancel()
        shareJob = null
        shareListener = null
        platformType = null
        authorizeListener = null
    }

    /**
     * The HTTP exchange runs on the IO dispatcher, and the result is reported back on the caller's
     * context; the cast relies on onResp calling this only for COMMAND_SENDAUTH replies.
     */
    private suspend fun fetchAccess(resp: BaseResp){
        val access = withContext(Dispatchers.IO){
            val code = (resp as SendAuth.Resp).code
            val url = StringBuilder()
                .append("https://api.weixin.qq.com/sns/oauth2/access_token?")
                .append("appid=").append(appId)
                .append("&secret=").append(appKey)
                .append("&code=").append(code)
                .append("&grant_type=authorization_code")
                .toString()
            // Any network, stream or JSON failure becomes null; an empty body also fails JSON
            // parsing and so takes the error path.
            try {
                (URL(url).openConnection())?.run {
                    this.connect()
                    val stream = this.getInputStream()
                    val json = if (stream != null) readStream(stream) else ""
                    JSONObject(json)
                }
            } catch (e: Exception) {
                null
            }
        }
        // A failed request, an unreadable reply or an error reply (errcode and errmsg, no openid)
        // ends the authorization with an error.
        if (access == null || !access.has("openid")) {
            authorizeListener?.onError(AuthAccess.WeChat.EMPTY, Throwable("微信授权失败：${access?.optString("errmsg") ?: "获取access_token失败"}"))
            authorizeListener = null
            return
        }
        access?.run {
            val openid = getString("openid")
            val accessToken = getString("access_token")
            getString("refresh_token")
            authorizeListener?.onSuccess(AuthAccess.WeChat(openid, accessToken))
            authorizeListener = null
        }
    }

    /**
     * Returns at once, and the result arrives later through the listener via onResp. When sharing
     * is disabled nothing new is stored, and the earlier listener has already been dropped by
     * reset.
     */
    fun shareToSession(type: WeChatShareObject?, listener: OnShareListener) {
        reset()
        if (!ShareAuthHelper.enabled) return
        shareListener = listener
        platformType = PlatformType.WECHAT_SESSION
        // The job is kept so a later reset can cancel it even before buildMessage returns.
        shareJob = MainScope().launch {
            val req = SendMessageToWX.Req()
            req.transaction = type?.type.withTimestamp()
            // A null type leaves the message null, and the request is still sent.
            req.message = type?.buildMessage()
            req.scene = SendMessageToWX.Req.WXSceneSession
            val api = getApi()
            api?.sendReq(req)
        }
    }

    /**
     * Result of a request sent to WeChat, handed on by [WXCallbackActivity]: an authorization
     * fetches the access token; a share tells the share listener once.
     */
    internal fun onResp(resp: BaseResp) {
        // Authorization replies are told apart from share replies by their type, so share state is
        // left alone here.
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> MainScope().launch { fetchAccess(resp) }
                BaseResp.ErrCode.ERR_USER_CANCEL -> authorizeListener?.onCancel(AuthAccess.WeChat.EMPTY)
                else -> authorizeListener?.onError(AuthAccess.WeChat.EMPTY, Throwable("微信授权失败：${resp.errCode}，${resp.errStr}"))
            }
            // Only ERR_OK keeps the listener, because fetchAccess still has to report to it.
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) authorizeListener = null
            return
        }
        // A share reply with no pending share, for example after reset or after an earlier reply,
        // is ignored.
        val platform = platformType ?: return
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> shareListener?.onSuccess(platform)
            BaseResp.ErrCode.ERR_USER_CANCEL -> shareListener?.onCancel(platform)
            else -> shareListener?.onError(platform, Throwable("分享失败：${resp.errCode}，${resp.errStr}"))
        }
        // Clearing both makes a second reply for the same share do nothing.
        shareListener = null
        platformType = null
    }

    private suspend fun shareToFavorite() {
        SendMessageToWX.Req()
    }

    /**
     * 微信朋友圈
     */
    fun shareToCircle(
        type: WeChatShareObject?,
        listener: OnShareListener
    ) {
        // Follows the same flow as shareToSession, but with the circle platform type and the
        // timeline scene.
        reset()
        if (!ShareAuthHelper.enabled) return
        shareListener = listener
        platformType = PlatformType.WECHAT_CIRCLE
        shareJob = MainScope().launch {
            val req = SendMessageToWX.Req()
            req.transaction = type?.type.withTimestamp()
            req.message = type?.buildMessage()
            req.scene = SendMessageToWX.Req.WXSceneTimeline
            val api = getApi()
            api?.sendReq(req)
        }
    }
    /**
     * Returns false when WeChat is absent or appId is empty; otherwise it returns what sendReq
     * reports.
     */
    fun launchMiniProgram(path: String?, minaId: String, miniProgramType: MiniProgramType): Boolean {
        var res: Boolean
        if(isWeChatInstalled()){
            // appId is known to be non-empty here, because isWeChatInstalled returned true.
            val api = WXAPIFactory.createWXAPI(ShareAuthHelper.application,appId)
            val miniProgramAppId = minaId                 // 填小程序原始ID
            val miniProgramPath = path             // 填小程序路径(要打开的页面)和参数(如id=1)

            val req = WXLaunchMiniProgram.Req().apply {
                this.userName = miniProgramAppId          // 小程序原始id
                this.path = miniProgramPath                // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                // The when covers every MiniProgramType, so adding a constant will not compile
                // until it is mapped.
                this.miniprogramType = when(miniProgramType){
                    MiniProgramType.RELEASE -> 0
                    MiniProgramType.TEST -> 1
                    MiniProgramType.PREVIEW -> 2
                }// 可选打开 开发版，体验版和正式版
            }
            res = api.sendReq(req)
            return res
        }else{
            return false
        }
    }
}
