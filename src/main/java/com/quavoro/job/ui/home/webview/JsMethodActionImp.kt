package com.quavoro.job.ui.home.webview

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.router.convertRouterUrl
import com.quavoro.baselibrary.webview.WebActivity
import com.quavoro.baselibrary.webview.jsinterface.JsShareRunnable
import com.quavoro.baselibrary.webview.model.ShareData
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLDecoder
import kotlinx.coroutines.launch

/**
 * Holds the activity and web view only through weak references, so a pending JS call never keeps a
 * closed page alive; once the activity is gone every action does nothing.
 */
abstract class JsMethodActionImp(activity: FragmentActivity, view: WebView?) : JsLocalMethod.JsMethodAction {

    protected val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)

    protected val viewRef: WeakReference<WebView> = WeakReference(view)

    override fun openChat() {
        val context = activityRef.get() ?: return
        // Launched on the activity's lifecycle scope, so the navigation is dropped if the activity
        // is destroyed before it runs.
        context.lifecycleScope.launch {
            Router.with(context)
                .host("other")
                .path("service")
                .forward()
        }
    }

    override fun openMiniProgram(miniUserName: String?, path: String?) {
        activityRef.get()?.runOnUiThread {
            // Both values go to JS as one string joined by JsConst.SPLITTER; a null argument
            // becomes the text "null".
            sxsCallJsWithResult(
                viewRef, JsSource.JS_METHOD_ACTION_IMP, mapOf(
                    JsConst.P_OPEN_MINI_PROGRAM to "${miniUserName}${JsConst.SPLITTER}${path}"
                )
            )
        }
    }

    override fun closePage() {
        activityRef.get()?.runOnUiThread {
            sxsCallJsWithResult(
                viewRef,
                JsSource.JS_METHOD_ACTION_IMP,
                mapOf(JsConst.P_CLOSE_PAGE to "")
            )
        }
    }

    override fun routeApp(url: String?, shouldBack: Boolean) {
        try {
            val routerUrl = URLDecoder.decode(url, "UTF-8")
            val context = activityRef.get() ?: return
            Router.with(context)
                .url(convertRouterUrl(routerUrl))
                .afterStartActivityAction {
                    // The close-page call runs only after the new activity has started, so the web
                    // page closes behind the new screen rather than before it opens.
                    if (shouldBack) {
                        sxsCallJsWithResult(
                            viewRef,
                            JsSource.JS_METHOD_ACTION_IMP,
                            mapOf(JsConst.P_CLOSE_PAGE to "")
                        )
                    }
                }
                .forward()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    override fun openInNewWindow(url: String?) {
        val context = activityRef.get() ?: return
        context.lifecycleScope.launch {
            WebActivity.start(context, url)
        }
    }

    override fun routeTo(type: String, jumpId: String?) {
        val context = activityRef.get() ?: return
        context.lifecycleScope.launch {
            ServiceManager.get(AppService::class)?.linkHelperJumpSimple(context, type, jumpId)
        }
    }

    override fun showShare(shareData: ShareData?, showCallback: Boolean) {
        activityRef.get()?.runOnUiThread(
            JsShareRunnable(shareData, showCallback, viewRef) { videoShareResult ->
                if (showCallback) {
                    // The result goes back to JS under ACTION_SHARE with status 200, and only when
                    // the page asked for a callback.
                    sxsCallJsWithResult(
                        viewRef,
                        JsSource.JS_METHOD_ACTION_IMP,
                        mapOf(ACTION_SHARE to result(statusCode = 200, data = videoShareResult))
                    )
                }
            }
        )
    }
}
