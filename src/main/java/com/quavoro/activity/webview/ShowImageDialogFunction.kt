/*
 * Click handler that saves one image: on Android 10 and later it saves at once and tracks the
 * event, while earlier versions store the request and ask for write-storage permission.
 */
package com.quavoro.activity.webview

import android.Manifest
import android.os.Build
import android.view.View
import com.quavoro.dalibrary.Tracker
import com.quavoro.ktutils.core.RegexExt

class ShowImageDialogFunction(private val imageUrl: String, private val activity: WebActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        val model = SaveImageModel(imageUrl, if (RegexExt.isMatch(imageUrl, "[a-zA-z]+://[^\\s]*")) "url" else "base64")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.saveImage(model)
            Tracker.track("webview", "Webview", "sxs_1000532", activity.pageUrl)
        } else {
            activity.requestSaveImage(model)
            activity.contentLazy.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
