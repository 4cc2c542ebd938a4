/*
 * Gathers share data from a web page and shows a share dialog for it. loadShareData picks a
 * ShareData and asks the page to run setAppShareData(). The JavaScript result goes to a
 * ShareResultCallback, which also gets the activity, this object, the view and that ShareData.
 * showShareDialog puts a snapshot of the WebView on the data and then opens WebShareDialog.
 */
package com.quavoro.baselibrary.webview.func.impl

import android.webkit.WebView
import app.share.ShareResultCallback
import com.quavoro.baselibrary.webview.base.BaseConfigWebActivity
import com.quavoro.baselibrary.webview.func.IShareFunc
import com.quavoro.baselibrary.webview.model.ShareData
import com.quavoro.baselibrary.webview.utils.WebShareDialog
import com.quavoro.baselibrary.webview.utils.captureViewBitmap

class ShareFuncImpl : IShareFunc {

    /**
     * loadShareData reads this field; when it is non-null, it is passed to the callback instead of
     * a fresh ShareData. Nothing in this class assigns it.
     */
    var shareData: ShareData? = null

    companion object {
        @JvmStatic
        fun showShareDialog(
            activity: BaseConfigWebActivity,
            view: WebView,
            data: ShareData
        ) {
            // The view is captured before the dialog is built, so the dialog gets data that
            // already holds the page bitmap.
            data.minaImageBitmap = captureViewBitmap(view)
            WebShareDialog(activity, data).show()
        }
    }

    /** 执行页面的 setAppShareData()，由回调处理分享数据 */
    fun loadShareData(
        activity: BaseConfigWebActivity,
        view: WebView,
        shareTitle: String?
    ) {
        // The local name shadows the field. A null title becomes an empty string, and the URL is
        // the one the WebView reports at this moment.
        val shareData = shareData ?: ShareData().apply {
            title = shareTitle.orEmpty()
            url = view.url.toString()
        }
        // evaluateJavascript runs the page function asynchronously, so the callback, not this
        // method, handles the returned value.
        val js = "javascript:setAppShareData()"
        view.evaluateJavascript(js, ShareResultCallback(activity, this, view, shareData))
    }
}
