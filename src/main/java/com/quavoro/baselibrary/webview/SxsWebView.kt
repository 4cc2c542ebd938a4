/*
 * A WebView that configures itself on construction: JavaScript, DOM and database storage, file and
 * content access, wide-viewport zoom with hidden zoom buttons, and a user agent tagged with the
 * app version. It also installs key, download and long-press listeners, each given this view.
 * Long-press image actions go through imageActionListener, which is set directly or via
 * setOnImageActionBlock. handleOnBackPressed walks the page history before falling back to the
 * caller.
 */
package com.quavoro.baselibrary.webview

import android.content.Context
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import app.dialog.BackKeyListener
import app.dialog.DownloadPromptListener
import app.dialog.WebImageLongClickListener
import com.quavoro.baselibrary.webview.model.SaveImageModel
import com.quavoro.ktutils.core.getAppVersionName

@Suppress("SetJavaScriptEnabled")
open class SxsWebView(context: Context) : WebView(context, null) {


    var imageActionListener: OnImageAction? = null

    /**
     * image保存的Action，用于 长按保存图片
     */
    interface OnImageAction {
        fun onImageUrl(url: String)
        fun onSaveImage(info: SaveImageModel)
    }

    init {
        this.settings.apply {
            setSupportMultipleWindows(false)
            //set WebView properties
            javaScriptCanOpenWindowsAutomatically = true
            allowContentAccess = true

            // saveFormData is deprecated, so it is set only on releases before O.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                @Suppress("DEPRECATION")
                saveFormData = true
            }

            //to make the page zoom correctly
            useWideViewPort = true
            loadWithOverviewMode = true

            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

            //webview database storage API is used
            databaseEnabled = true

            //zoom related
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false

            // Compatibility mode lets an HTTPS page load some insecure content instead of blocking
            // all of it.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            allowFileAccess = true
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            val userAgent = userAgentString
            // The platform default agent is kept and NativeApp/ plus the app's version name is
            // appended, so pages can tell they run inside the app.
            userAgentString = "$userAgent NativeApp/${context.getAppVersionName(context.packageName)}"
        }

        this.setOnKeyListener(BackKeyListener(this, 0))
        this.setDownloadListener(DownloadPromptListener(this))
        this.setOnLongClickListener(WebImageLongClickListener(this, 0))

    }


    fun setOnImageActionBlock(onSaveBlock: OnImageAction) {
        imageActionListener = onSaveBlock
    }

    /**
     * Back goes through the page's own history first; [onCannotGoBack] runs when there is none.
     */
    fun handleOnBackPressed(onCannotGoBack: () -> Unit) {
        if (canGoBack()) goBack() else onCannotGoBack()
    }

}
