package com.quavoro.message.ui.notification.rv

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.lxj.xpopup.photoview.PhotoView

/**
 * Shows one notification picture full screen; it becomes zoomable once loaded, and a tap closes
 * it.
 */
fun Activity.imageDialog(url: String) {
    val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    val photoView = PhotoView(this)
    val progressBar = ProgressBar(this)
    val root = FrameLayout(this).apply {
        addView(photoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        addView(progressBar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
    PicLoader().loadImage(0, url, photoView, progressBar)
    photoView.setOnClickListener { dialog.dismiss() }
    dialog.setContentView(root)
    dialog.show()
}

/** Loads the picture with the app's image loader; its listener switches zoom and the spinner. */
private class PicLoader : PicsBinder.ViewHolder.ImageLoader() {
    override fun loadImage(position: Int, uri: Any?, photoView: PhotoView, progressBar: ProgressBar) {
        val request = ImageRequest.Builder(photoView.context)
            .data(uri)
            .target(photoView)
            .listener(LoadImageListener(progressBar, photoView, progressBar, photoView))
            .build()
        SingletonImageLoader.get(photoView.context).enqueue(request)
    }
}
