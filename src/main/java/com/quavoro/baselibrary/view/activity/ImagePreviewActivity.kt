/*
 * Shows one image full screen in a zoomable PhotoView on black, drawn edge to edge with light
 * status bar icons. A tap on the image closes the activity. The URL comes from the "image" intent
 * extra and is passed through buildOssUrl, then loaded by Coil's singleton loader.
 */
package com.quavoro.baselibrary.view.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.lxj.xpopup.photoview.PhotoView
import com.quavoro.baselibrary.extension.buildOssUrl

class ImagePreviewActivity : AppCompatActivity() {
    private val imageUrl by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("image").orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // false gives light status bar icons over the black background.
        controller.isAppearanceLightStatusBars = false
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // With a missing or empty extra the activity stays open with no content.
        if (imageUrl.isEmpty()) return

        val imageView = PhotoView(this, null).apply {
            layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT)
            setBackgroundColor(Color.BLACK)
            val url = imageUrl
            // These are the MATCH_PARENT constants, not pixel sizes, so buildOssUrl receives -1
            // and -1.
            val width = layoutParams?.width ?: 0
            val height = layoutParams?.height ?: 0
            val imageLoader = SingletonImageLoader.get(context)
            val request = ImageRequest.Builder(context)
                .data(buildOssUrl(width, height, url))
                .target(this)
                .build()
            // The load runs asynchronously, and the image is set on this view when it arrives.
            imageLoader.enqueue(request)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        setContentView(imageView)
        imageView.setOnViewTapListener { _, _, _ ->
            finish()
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below API 29 all insets are reported as consumed, so they are not passed on.
            ViewCompat.setOnApplyWindowInsetsListener(imageView) { _, _ ->
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    companion object
}
