/*
 * Carries out the actions that the web page can call on the hosting FragmentActivity and its
 * WebView. Both are held only through weak references. Each action first looks them up and
 * silently does nothing if either has been collected. Routing and opening new pages are launched
 * on the activity's lifecycleScope, and closing goes through runOnUiThread. Mini-program and share
 * requests are handed to the base library's web-screen action class, which is built fresh on every
 * call.
 */
package com.quavoro.job.ui.home.webview

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.router.convertRouterUrl
import com.quavoro.baselibrary.webview.WebActivity
import com.quavoro.baselibrary.webview.jsinterface.JsMethodActionImp as WebJsMethodAction
import com.quavoro.baselibrary.webview.jsinterface.LeaveAppRunnable
import com.quavoro.baselibrary.webview.model.ShareData
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLDecoder
import kotlinx.coroutines.launch

abstract class JsMethodActionImp(activity: FragmentActivity, view: WebView?) : JsLocalMethod.JsMethodAction {

    /**
     * Weak so that a page bridge living longer than the screen does not keep the activity or its
     * views in memory.
     */
    protected val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)

    protected val viewRef: WeakReference<WebView> = WeakReference(view)

    override fun openChat() {
        val context = activityRef.get() ?: return
        // Launched on lifecycleScope, so the route runs on the main thread and is dropped if the
        // activity is destroyed before it starts.
        context.lifecycleScope.launch {
            Router.with(context)
                .host("other")
                .path("service")
                .forward()
        }
    }

    override fun openMiniProgram(miniUserName: String?, path: String?) {
        val activity = activityRef.get() ?: return
        val view = viewRef.get() ?: return
        // The web screen's own path: a dialog confirms leaving the app, then the mini program opens.
        activity.runOnUiThread(LeaveAppRunnable(WebJsMethodAction(activity, view), miniUserName, path, 0))
    }

    override fun closePage() {
        // The activity is read again inside the runnable because the reference may be cleared
        // between posting and running.
        activityRef.get()?.runOnUiThread {
            activityRef.get()?.finish()
        }
    }

    override fun routeApp(url: String?, shouldBack: Boolean) {
        try {
            // The page sends the route percent-encoded; for example "a%2Fb" becomes "a/b" before
            // convertRouterUrl turns it into a router address.
            val routerUrl = URLDecoder.decode(url, "UTF-8")
            val context = activityRef.get() ?: return
            Router.with(context)
                .url(convertRouterUrl(routerUrl))
                .afterStartActivityAction {
                    // The web screen finishes only after the target activity has started, so going
                    // back from the new screen skips the page.
                    if (shouldBack) {
                        context.finish()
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
            // A null url ends the coroutine without opening anything.
            WebActivity.start(context, url ?: return@launch)
        }
    }

    override fun routeTo(type: String, jumpId: String?) {
        val context = activityRef.get() ?: return
        context.lifecycleScope.launch {
            // A missing jumpId is sent as an empty string; if no AppService is registered, nothing
            // happens.
            ServiceManager.get(AppService::class)?.linkHelperJump(context, type, jumpId.orEmpty())
        }
    }

    override fun showShare(shareData: ShareData?, showCallback: Boolean) {
        val activity = activityRef.get() ?: return
        val view = viewRef.get() ?: return
        // The web screen's share dialog; with showCallback it reports the share result back to the page.
        WebJsMethodAction(activity, view).showShareDialog(shareData ?: return, showCallback)
    }
}
