/*
 * Connects calls from page JavaScript to native navigation, dialogs and sharing on the host
 * activity. The activity and WebView are held only through weak references, so each action
 * re-reads them and does nothing once they are gone. Share, mini-program and close actions are
 * posted to the UI thread, and most navigation actions are launched in the activity's
 * lifecycleScope. When a share needs refreshing, choosing a platform calls back into the page's
 * getshare() script.
 */
package com.quavoro.activity.job.webview

import android.app.Activity
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.quavoro.activity.home.HomeActivity
import com.quavoro.base.extension.captureSquareBitmap
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.router.convertToRouterUrl
import com.quavoro.baselibrary.utils.openWxMina
import com.quavoro.baselibrary.webview.WebActivity
import com.quavoro.baselibrary.webview.model.ShareData
import com.quavoro.baselibrary.webview.utils.WebShareDialog
import com.quavoro.util.LinkHelper
import com.xiaojinzi.component.impl.Router
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLDecoder
import kotlinx.coroutines.launch

abstract class JsMethodActionImp(activity: ComponentActivity, webView: WebView) : JsLocalMethod.JsMethodAction {

    /**
     * Weak references keep this object from holding the activity and WebView alive, so every
     * method checks for null before using them.
     */
    private val activityRef = WeakReference(activity)
    private val webViewRef = WeakReference(webView)

    private fun requestShare() {
        val webView = webViewRef.get() ?: return
        // This relies on the loaded page defining a global getshare() function.
        webView.loadUrl("javascript:getshare()")
    }

    override fun showShareDialog(shareData: ShareData, showRefreshTip: Boolean) {
        // Dialogs must be built on the main thread, so the work is posted there.
        activityRef.get()?.runOnUiThread {
            openShareDialog(shareData, showRefreshTip)
        }
    }

    override fun jumpToMina(minaId: String?, path: String?) {
        activityRef.get()?.runOnUiThread {
            showJumpToMinaDialog(minaId, path)
        }
    }

    override fun popPage() {
        activityRef.get()?.runOnUiThread {
            finishOnUi()
        }
    }

    override fun goChance() {
        val activity = activityRef.get() ?: return

        // The coroutine is tied to the activity's lifecycle and is cancelled if the activity is
        // destroyed first. Inside it, the home screen is started before this page finishes.
        activity.lifecycleScope.launch {
            HomeActivity.start(activity)
            activity.finish()
        }
    }

    override fun appRouter(url: String, isFinish: Boolean) {
        // The url arrives percent-encoded, so "a%2Fb" becomes "a/b" before routing. Malformed
        // escapes throw IllegalArgumentException, and the method then logs the error and stops
        // without navigating.
        val decodeUrl = try {
            URLDecoder.decode(url, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return
        }

        val activity = activityRef.get() ?: return

        Router.with(activity)
            .url(convertToRouterUrl(decodeUrl))
            .afterStartActivityAction {
                if (isFinish) {
                    // The reference is read again because this callback runs after navigation, and
                    // the type check also screens out null.
                    val context = activityRef.get()
                    if (context is Activity) {
                        context.finish()
                    }
                }
            }
            .forward()
    }

    override fun startWebActivity(url: String?) {
        val activity = activityRef.get() ?: return

        activity.lifecycleScope.launch {
            WebActivity.start(activity, url)
        }
    }

    override fun router(type: String, value: String?) {
        val activity = activityRef.get() ?: return
        activity.lifecycleScope.launch {
            LinkHelper.handleLink(activity, type, value, null)
        }
    }

    override fun goMChart() {
        val activity = activityRef.get() ?: return
        activity.lifecycleScope.launch {
            Router.with(activity)
                .host("other")
                .path("service")
                .forward()
        }
    }

    private fun finishOnUi() {
        activityRef.get()?.finish()
    }

    private fun showJumpToMinaDialog(minaId: String?, jumpUrl: String?) {
        val context = activityRef.get() ?: return
        TipsCommonDialog(context)
            .setContentText("即将离开示例App")
            .setCancelButton()
            .setConfirmButton {
                openWxMina(context, minaId, jumpUrl, "webview")
            }.show()
    }

    private fun openShareDialog(data: ShareData, showRefreshTip: Boolean) {
        val webView = webViewRef.get() ?: return
        val activity = activityRef.get() ?: return

        // A square snapshot of the current WebView content is attached to the share data before
        // the dialog opens.
        data.setMinaImageBitmap(webView.captureSquareBitmap(-1))

        val shareDialog = WebShareDialog(activity, data)
        if (showRefreshTip) {
            // Only when showRefreshTip is set does picking a platform ask the page for its share
            // data again.
            shareDialog.setOnShareListener {
                requestShare() //选择分享平台后，重新请求网页的分享信息
            }
        }
        shareDialog.show()
    }
}
