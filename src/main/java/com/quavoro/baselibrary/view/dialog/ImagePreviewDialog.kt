/*
 * Shows one image full screen on a black background in a zoomable PhotoView, and a tap on the
 * image closes the dialog. onCreate builds the view, asks Coil's shared image loader to load the
 * address from buildOssUrl into it, and sets it as the content. onStart then stretches the window
 * over the whole screen.
 */
package com.quavoro.baselibrary.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.lxj.xpopup.photoview.PhotoView
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.view.onClick

class ImagePreviewDialog(context: Context, private val imageUrl: String) :
    Dialog(context, R.style.TransparentWindow) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val photoView = PhotoView(context, null)
        photoView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        photoView.setBackgroundColor(Color.BLACK)
        // These are read back from the params set just above, so both are MATCH_PARENT (-1), not
        // measured pixel sizes, and buildOssUrl receives (-1, -1).
        val width = photoView.layoutParams?.width ?: 0
        val height = photoView.layoutParams?.height ?: 0
        val imageLoader = SingletonImageLoader.get(photoView.context)
        val request = ImageRequest.Builder(photoView.context)
            .data(buildOssUrl(width, height, imageUrl))
            .target(photoView)
            .build()
        // The request loads asynchronously and targets the view, so the image is set on it only
        // when loading finishes.
        imageLoader.enqueue(request)
        photoView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        setContentView(photoView)
        photoView.onClick {
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()
        val window: Window? = window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setGravity(Gravity.BOTTOM)
        }
    }
}
