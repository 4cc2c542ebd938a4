/*
 * Exposes @JavascriptInterface methods that turn calls from a WebView page into actions on the
 * hosting activity. Arguments arrive as strings. JSON arguments are parsed with Moshi through type
 * tokens, and the call is dropped when parsing fails. View and navigation work is posted with
 * runOnUiThread or launched in lifecycleScope, and handed to JsMethodActionImp,
 * JsMethodActionRunnable or LeaveAppRunnable. Image saving goes to an optional WebImageTools, and
 * in-app navigation uses the component Router.
 */
package com.quavoro.baselibrary.webview.jsinterface

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.webview.WebActivity

import com.quavoro.baselibrary.router.convertRouterUrl
import com.quavoro.baselibrary.webview.model.RouterModel
import com.quavoro.baselibrary.webview.model.SaveImageModel
import com.quavoro.baselibrary.webview.model.ShareData
import com.quavoro.baselibrary.webview.utils.WebImageTools
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.student.user_export.StudentAuthService
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * @param webImageTools 保存图片（需判空）
 * @param jsMethodAction 操作方法封装类
 **/
@Keep
open class JsLocalMethod(private val jsMethodAction: JsMethodActionImp, private val webImageTools: WebImageTools?) {

    /**
     * Builds the action helper from the activity and WebView and creates a WebImageTools, so
     * saveImage is active.
     */
    constructor(activity: ComponentActivity, webView: WebView) :
            this(JsMethodActionImp(activity, webView), WebImageTools(activity))

    /**
     * Lets the host supply its own WebImageTools or null; with null, saveImage does nothing.
     */
    constructor(activity: ComponentActivity, webView: WebView, webImageTools: WebImageTools?) :
            this(JsMethodActionImp(activity, webView), webImageTools)

    @JavascriptInterface
    fun goBack() {
        // ACTION_BACK steps back in the WebView history when it can, and otherwise finishes the
        // activity.
        jsMethodAction.activity.runOnUiThread(
            JsMethodActionRunnable(jsMethodAction, JsMethodActionRunnable.ACTION_BACK)
        )
    }

    @JavascriptInterface
    fun shareWeb(shareDataString: String?) {
        // A null argument or unparsable JSON gives null, and the call is then ignored.
        val shareData = shareDataString?.let {
            try {
                JsonExt.moshi.adapter<ShareData>(ShareDataTypeToken().resolvedType).fromJson(it)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
        if (shareData != null) {
            // false means the dialog gets no share listener.
            jsMethodAction.showShareDialog(shareData, false)
        }
    }

    @JavascriptInterface
    fun share(title: String?, content: String?, targetUrl: String?, logoUrl: String?) {
        // Overload for pages that send no mini-program path or image; it forwards nulls for both.
        share(title, content, targetUrl, logoUrl, null, null)
    }

    @JavascriptInterface
    fun share(title: String?, content: String?, targetUrl: String?, logoUrl: String?,
              minaPath: String?, minaImage: String?) {
        val shareData = ShareData()
        shareData.title = title!!
        shareData.description = content!!
        shareData.url = targetUrl!!
        shareData.logoUrl = logoUrl
        shareData.minaPath = minaPath
        shareData.minaImage = minaImage
        // true makes JsMethodActionImp attach a share listener that reports through a
        // JsShareCallback built with 0.
        jsMethodAction.showShareDialog(shareData, true)
    }

    @JavascriptInterface
    fun router(routerType: String?, routerTarget: String?) {
        val type = routerType!!
        val activity = jsMethodAction.activity
        // Nothing is posted once the activity is finishing.
        if (!activity.isFinishing) {
            // LeaveAppRunnable gets the type, the target and 1, whereas jumpToMina passes 0 with
            // the mini-program id.
            activity.runOnUiThread(LeaveAppRunnable(jsMethodAction, type, routerTarget, 1))
        }
    }

    @JavascriptInterface
    fun jumpToMina(minaId: String?, path: String?) {
        jsMethodAction.activity.runOnUiThread(LeaveAppRunnable(jsMethodAction, minaId, path, 0))
    }

    @JavascriptInterface
    fun openWithNewWindow(url: String?) {
        // Opens the URL in a new WebActivity from the UI thread.
        jsMethodAction.activity.runOnUiThread { WebActivity.start(jsMethodAction.activity, url as String) }
    }

    @JavascriptInterface
    fun closeWeb() {
        // Finishes directly from the bridge thread without runOnUiThread, as popPage does.
        jsMethodAction.activity.finish()
    }

    @JavascriptInterface
    fun chat() {
        jsMethodAction.activity.runOnUiThread(
            JsMethodActionRunnable(jsMethodAction, JsMethodActionRunnable.ACTION_CHAT)
        )
    }

    @JavascriptInterface
    fun deliver() {
        // ACTION_INTENT sets RESULT_OK and then finishes the activity.
        jsMethodAction.activity.runOnUiThread(
            JsMethodActionRunnable(jsMethodAction, JsMethodActionRunnable.ACTION_INTENT)
        )
    }

    @JavascriptInterface
    fun popPage() {
        jsMethodAction.activity.finish()
    }

    @JavascriptInterface
    fun appGotoChance() {
        // ACTION_APP starts HomeActivity on its "main" tab and finishes this activity.
        jsMethodAction.activity.runOnUiThread(
            JsMethodActionRunnable(jsMethodAction, JsMethodActionRunnable.ACTION_APP)
        )
    }

    @JavascriptInterface
    fun logout() {
        // Runs in the activity's lifecycle scope, so it is cancelled if the activity is destroyed.
        // Finishing waits until logout returns. When getService() gives null, logout is skipped
        // but the activity still finishes.
        jsMethodAction.activity.lifecycleScope.launch {
            StudentAuthService.getService()?.logout(jsMethodAction.activity)
            jsMethodAction.activity.finish()
        }
    }


    @JavascriptInterface
    fun portraitAndExitFullscreen() {
        val activity = jsMethodAction.activity
        // Skips posting when the activity is finishing, as landscapeAndFullscreen does.
        if (!activity.isFinishing) {
            activity.runOnUiThread(
                JsMethodActionRunnable(jsMethodAction, JsMethodActionRunnable.ACTION_SCREEN_PORTRAIT)
            )
        }
    }


    @JavascriptInterface
    fun landscapeAndFullscreen() {
        val activity = jsMethodAction.activity
        if (!activity.isFinishing) {
            activity.runOnUiThread(
                JsMethodActionRunnable(jsMethodAction, JsMethodActionRunnable.ACTION_SCREEN_LANDSCAPE)
            )
        }
    }


    @JavascriptInterface
    fun landscape(jsonStr: String?) {
        // Example: {"isLandscape":true} goes to landscapeAndFullscreen, and {"isLandscape":false}
        // goes to portraitAndExitFullscreen. Null input, or JSON without the key, does nothing.
        if (jsonStr == null) {
            return
        }
        try {
            val json = JSONObject(jsonStr)
            if (json.has("isLandscape")) {
                val isLandscape = json.getBoolean("isLandscape")
                if (isLandscape) {
                    landscapeAndFullscreen()
                } else {
                    portraitAndExitFullscreen()
                }
            }
        } catch (e: JSONException) {
            // Malformed JSON or a non-boolean value ends up here and changes nothing.
            e.printStackTrace()
        }

    }

    @JavascriptInterface
    fun saveImage(saveImageString: String?) {
        val saveImage = saveImageString?.let {
            try {
                JsonExt.moshi.adapter<SaveImageModel>(SaveImageTypeToken().resolvedType).fromJson(it)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
        if (saveImage != null) {
            // Dropped when no WebImageTools was supplied.
            webImageTools?.saveImage(jsMethodAction.activity, saveImage)
        }
    }

    /**
     * app跳转到路由
     */
    @JavascriptInterface
    fun appJumpRouter(appSendDataString: String?) {
        val appSendModel = appSendDataString?.let {
            try {
                // The string is read as a RouterModel through AppJumpRouterTypeToken.
                JsonExt.moshi.adapter<RouterModel>(AppJumpRouterTypeToken().resolvedType).fromJson(it)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
        if (appSendModel != null) {
            // requestCodeRandom gives this start its own request code. The started page's result
            // is delivered to a JsShareCallback built with 1.
            Router.with(jsMethodAction.activity)
                .url(appSendModel.url)
                .requestCodeRandom()
                .afterStartActivityAction {
                    // Runs after the target activity is started, so the web page closes behind it
                    // when isFinish is set.
                    if (appSendModel.isFinish) {
                        jsMethodAction.activity.finish()
                    }
                }
                .forwardForIntentAndResultCodeMatch(callback = JsShareCallback(jsMethodAction, 1))
        }
    }

    /**
     * 确定跳转
     */
    @JavascriptInterface
    fun appRouter(routerUrl: String?, isFinish: Boolean){
        if (routerUrl!=null){
            // Decodes the URL, for example "%2Fhome%3Fid%3D3" becomes "/home?id=3". A bad escape
            // such as "%zz" throws IllegalArgumentException, and the call returns without routing.
            val path: String = try {
                URLDecoder.decode(routerUrl, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                return
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                return
            }

            // The decoded path goes through convertRouterUrl before routing; unlike appJumpRouter,
            // no result is awaited.
            Router.with(jsMethodAction.activity)
                .url(convertRouterUrl(path))
                .afterStartActivityAction { if (isFinish) jsMethodAction.activity.finish() }
                .forward()
        }

    }

}
