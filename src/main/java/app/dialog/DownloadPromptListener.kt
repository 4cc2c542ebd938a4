/*
 * Answers every download request from the web view with a toast asking the user to copy the link
 * and download it externally; nothing is downloaded here.
 */
package app.dialog

import android.webkit.DownloadListener
import com.quavoro.baselibrary.webview.SxsWebView
import com.quavoro.ktutils.core.showToast

class DownloadPromptListener(val view: SxsWebView) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        view.context.showToast("请复制链接，前往外部下载")
    }

}
