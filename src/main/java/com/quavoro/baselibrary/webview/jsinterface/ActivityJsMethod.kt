/*
 * Gives the web page a set of bridge calls aimed at a BaseConfigWebActivity, on top of the general
 * ones inherited from JsLocalMethod. These calls can start the activity's share flow, apply a JSON
 * UI config to its title bar and content view, store share data and a back-action name on the
 * activity, and set an OK result carrying a string. Calls that touch views are posted to the UI
 * thread with runOnUiThread. setShareData and setBackActionName write activity fields directly
 * from the bridge thread.
 */
package com.quavoro.baselibrary.webview.jsinterface

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import com.quavoro.baselibrary.webview.base.BaseConfigWebActivity
import com.quavoro.baselibrary.webview.func.impl.WebUIConfigImp
import com.quavoro.baselibrary.webview.model.ShareData
import com.quavoro.baselibrary.webview.model.WebUIConfigModel
import com.quavoro.ktutils.core.JsonExt

@Keep
open class ActivityJsMethod(private val activity: BaseConfigWebActivity, webView: WebView) :
    JsLocalMethod(activity, webView) {

    @JavascriptInterface
    fun share() {
        // Returns early when the activity is closing, so no share work is posted to it.
        if (activity.isFinishing) {
            return
        }
        activity.runOnUiThread { activity.shareFunc.loadShareData(activity, activity.webView, activity.getPageUrl()) }
    }

    @JavascriptInterface
    fun setWebConfig(webConfigString: String?) {
        // A null argument, a parse failure or a JSON null all fall back to a default
        // WebUIConfigModel, so a config is still applied.
        val configModel = webConfigString?.let {
            try {
                JsonExt.moshi.adapter<WebUIConfigModel>(SetWebConfigTypeToken().resolvedType).fromJson(it)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        } ?: WebUIConfigModel()

        // Parsing runs on the calling thread; only the view changes are posted to the UI thread.
        activity.runOnUiThread {
            val uiConfigImp = WebUIConfigImp(activity)
            val uiTitleBar = activity.viewBinding?.titleBar
            val contentView = activity.viewBinding?.contentView
            uiConfigImp.applyConfig(configModel, uiTitleBar!!, contentView!!)
        }
    }

    @JavascriptInterface
    @Deprecated("")
    fun setShareData(title: String?, description: String?, img: String?, targetUrl: String?) {
        // A missing title, description or URL becomes an empty string, while img stays nullable.
        val shareData = ShareData(title ?: "", description ?: "", img, targetUrl ?: "", "", null)
        // Only stored on the activity's shareFunc; nothing is shown by this call.
        activity.shareFunc.shareData = shareData
    }

    @JavascriptInterface
    fun setBackActionName(backActionName: String?) {
        activity.backActionName = backActionName
    }

    @JavascriptInterface
    fun previousAppPageCallback(result: String) {
        val intent = Intent()
        // The page's string goes back under "key_h5_result". setResult does not close the
        // activity, so the caller gets the value once the activity finishes.
        intent.putExtra("key_h5_result", result)
        activity.setResult(Activity.RESULT_OK, intent)
    }

}
