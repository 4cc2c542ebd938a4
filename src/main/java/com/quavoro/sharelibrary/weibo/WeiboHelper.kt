/*
 * Holds process-wide Weibo state: the key and redirect settings, the pending share and
 * authorization listeners, and the SDK callbacks that report results to them. share clears any
 * earlier request, then builds the message in a main-thread coroutine and starts
 * WeiboShareActivity. That activity builds an API through createApi and returns its result through
 * shareCallback. Each callback tells its listener once and then nulls it, so a later duplicate
 * result reaches nobody. Every authCallback path also finishes and releases authActivity before
 * the listener hears anything.
 */
package com.quavoro.sharelibrary.weibo

import android.content.Context
import android.content.Intent
import com.quavoro.sharelibrary.PlatformType
import com.quavoro.sharelibrary.ShareAuthHelper
import com.quavoro.sharelibrary.model.AuthAccess
import com.quavoro.sharelibrary.protocol.OnAuthorizeListener
import com.quavoro.sharelibrary.protocol.OnShareListener
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.sina.weibo.sdk.share.WbShareCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.Serializable

object WeiboHelper {

    /**
     * createApi reads these each time it registers an API, so they must be set before a share
     * starts.
     */
    var appKey = ""
    var redirectUri = ""

    /**
     * share sets this, and it is cleared after the first result; while it is null, results are
     * dropped silently.
     */
    var shareListener: OnShareListener? = null
    var authorizeListener: OnAuthorizeListener? = null

    /**
     * The coroutine that builds the message and starts the share activity; a newer share cancels
     * it.
     */
    var shareJob: Job? = null
    /**
     * Every authCallback path finishes this activity and clears it before notifying
     * authorizeListener.
     */
    var authActivity: WeiboAuthActivity? = null

    val shareCallback = object : WbShareCallback {
        override fun onCancel() {
            shareListener?.onCancel(PlatformType.WEIBO)
            shareListener = null
        }

        override fun onComplete() {
            shareListener?.onSuccess(PlatformType.WEIBO)
            shareListener = null
        }

        override fun onError(error: UiError?) {
            shareListener?.onError(
                PlatformType.WEIBO,
                Throwable("分享失败：${error?.errorCode}，${error?.errorMessage}，${error?.errorDetail}")
            )
            shareListener = null
        }

    }

    val authCallback = object : WbAuthListener {
        override fun onCancel() {
            authActivity?.finish()
            authActivity = null
            authorizeListener?.onCancel(AuthAccess.Weibo.EMPTY)
            authorizeListener = null
        }

        override fun onComplete(token: Oauth2AccessToken?) {
            authActivity?.finish()
            authActivity = null
            if (token != null) {
                val weibo = AuthAccess.Weibo(
                    token.uid, token.screenName,
                    token.accessToken,
                    token.refreshToken
                )
                authorizeListener?.onSuccess(weibo)
            } else {
                authorizeListener?.onError(AuthAccess.Weibo.EMPTY, Throwable("微博授权失败：授权数据为空"))
            }
            authorizeListener = null
        }

        override fun onError(error: UiError?) {
            authActivity?.finish()
            authActivity = null
            authorizeListener?.onError(
                AuthAccess.Weibo.EMPTY,
                Throwable("微博授权失败：${error?.errorCode}，${error?.errorMessage}，${error?.errorDetail}")
            )
            authorizeListener = null
        }

    }

    fun createApi(): IWBAPI {
        val api = WBAPIFactory.createWBAPI(ShareAuthHelper.application)
        val info = AuthInfo(ShareAuthHelper.application, appKey, redirectUri, "")
        api.registerApp(ShareAuthHelper.application, info)
        return api
    }

    /**
     * Also clears authorizeListener, so an authorization still in flight gets no callback once a
     * share begins.
     */
    fun share(context: Context, shareObject: WeiboShareObject?, listener: OnShareListener?) {
        // Drops any pending share or authorization before starting a new one
        shareJob?.cancel()
        shareJob = null
        shareListener = null
        authorizeListener = null

        // When disabled, the method returns after clearing state, so the given listener is never
        // called.
        if (!ShareAuthHelper.enabled) {
            return
        }
        shareListener = listener
        // MainScope runs on the main thread, so processData may suspend without blocking and
        // startActivity runs on the UI thread.
        shareJob = MainScope().launch {
            try {
                context.startActivity(Intent(context, WeiboShareActivity::class.java).apply {
                    // A null shareObject puts a null extra; a non-Serializable result fails the
                    // cast and is reported by the catch below.
                    putExtra("message", shareObject?.processData() as Serializable?)
                })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                shareListener?.onError(PlatformType.WEIBO, e)
                shareListener = null
            }
        }
    }
}
