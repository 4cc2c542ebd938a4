/*
 * Holds process-wide state for one QQ share or authorization at a time, together with the Tencent
 * SDK listeners that complete them. shareToQQ clears earlier state, records the caller's listener
 * and platform, then builds the bundle in a main-thread coroutine and starts QQShareActivity,
 * which hands the SDK's answer to shareUIListener. That listener forwards the answer once to the
 * stored OnShareListener and then clears both fields. authorizeUIListener reads authorizeListener
 * and authActivity: it closes the activity, reports an AuthAccess and calls release. release
 * cancels a pending share job, drops the listeners and deletes cached share files on a background
 * thread.
 */
package com.quavoro.sharelibrary.qq

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.quavoro.sharelibrary.PlatformType
import com.quavoro.sharelibrary.ShareAuthHelper
import com.quavoro.sharelibrary.model.AuthAccess
import com.quavoro.sharelibrary.protocol.OnAuthorizeListener
import com.quavoro.sharelibrary.protocol.OnShareListener
import com.quavoro.sharelibrary.z.shareFiles
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import kotlin.concurrent.thread
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

@SuppressLint("StaticFieldLeak")
internal object QQHelper {

    /**
     * Must be non-empty before createTencent can build an SDK instance.
     */
    var appId: String? = null
    /**
     * Each callback reports only while sharePlatform is set and then clears the listener and
     * platform, so a second SDK callback reaches no one.
     */
    val shareUIListener = object : IUiListener {
        override fun onCancel() {
            sharePlatform?.let { shareListener?.onCancel(it) }
            shareListener = null
            sharePlatform = null
        }

        override fun onComplete(p0: Any?) {
            sharePlatform?.let { shareListener?.onSuccess(it) }
            shareListener = null
            sharePlatform = null
        }

        override fun onError(p0: UiError?) {
            sharePlatform?.let {
                shareListener?.onError(
                    it,
                    Throwable(
                        "分享失败：" +
                                "${p0?.errorCode}，" +
                                "${p0?.errorMessage}，" +
                                "${p0?.errorDetail}"
                    )
                )
            }
            shareListener = null
            sharePlatform = null
        }

        override fun onWarning(p0: Int) {
        }
    }
    private var shareListener: OnShareListener? = null
    private var sharePlatform: PlatformType? = null
    /**
     * Kept so that release can cancel a bundle still being built before the activity has started.
     */
    private var shareJob: Job? = null

    /**
     * Every outcome first finishes and forgets authActivity; cancel and error report
     * AuthAccess.QQ.EMPTY.
     */
    val authorizeUIListener = object : IUiListener {
        override fun onCancel() {
            authActivity?.finish()
            authActivity = null
            authorizeListener?.onCancel(AuthAccess.QQ.EMPTY)
            release()
        }

        override fun onComplete(p0: Any?) {
            authActivity?.finish()
            authActivity = null
            // A null result returns without reporting or releasing, so authorizeListener stays set
            // until the next release.
            p0 ?: return
            val accessToken = "access_token"
            val openId = "openid"
            val payToken = "pay_token"
            // The cast and getString calls throw if the result is not a JSONObject or lacks one of
            // these keys, and then no listener is called.
            val result = p0 as JSONObject
            val accessTokenStr = result.getString(accessToken)
            val openIdStr = result.getString(openId)
            val payTokenStr = result.getString(payToken)

            val quAuthAccess = AuthAccess.QQ(
                openIdStr,
                accessTokenStr,
            )
            authorizeListener?.onSuccess(quAuthAccess)
            release()
        }

        override fun onError(p0: UiError?) {
            authActivity?.finish()
            authActivity = null
            authorizeListener?.onError(
                AuthAccess.QQ.EMPTY,
                Throwable(
                    "分享失败：" +
                            "${p0?.errorCode}，" +
                            "${p0?.errorMessage}，" +
                            "${p0?.errorDetail}"
                )
            )
            release()
        }

        override fun onWarning(p0: Int) {
        }
    }

    /**
     * Returns null when appId is null or empty; QQShareActivity chains the result with ?. so that
     * no SDK call is made.
     */
    fun createTencent(): Tencent? {
        if (appId.isNullOrEmpty()) {
            return null
        }
        return Tencent.createInstance(appId, ShareAuthHelper.application, ShareAuthHelper.fileProviderAuthority)
    }

    fun release() {
        shareJob?.cancel()
        shareJob = null
        shareListener = null
        authorizeListener = null
        sharePlatform = null

        // Deletion runs on a new thread; a delete that throws is skipped, and the collection is
        // emptied afterwards.
        thread {
            shareFiles.forEach { file ->
                try {
                    file.delete()
                } catch (e: Exception) {
                    // ignored
                }
            }
            shareFiles.clear()
        }
    }

    /**
     * toQzone selects both the reported platform and the type extra, which is 1 for Qzone and 0
     * for QQ.
     */
    fun shareToQQ(context: Context, shareObject: QQShareObject?, shareListener: OnShareListener, toQzone: Boolean = false) {
        // Resets first, so an earlier share that is still pending is dropped without any callback
        // to its listener.
        release()

        // When disabled, nothing is stored or started, so shareListener is never called.
        if (!ShareAuthHelper.enabled) {
            return
        }
        QQHelper.shareListener = shareListener
        sharePlatform = if (toQzone) PlatformType.QZone else PlatformType.QQ
        shareJob = MainScope().launch {
            val intent = Intent(context, QQShareActivity::class.java)
            // A null shareObject yields a null bundle extra.
            val bundle = shareObject?.getBundle()
            intent.putExtra("qq_object", bundle)
            intent.putExtra("type", if (toQzone) 1 else 0)
            context.startActivity(intent)
        }
    }

    /**
     * Cleared by release, which every authorizeUIListener outcome calls except a null result.
     */
    var authorizeListener: OnAuthorizeListener? = null
    var authActivity: QQAuthActivity? = null
}
