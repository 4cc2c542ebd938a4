package com.quavoro.message.ui

import android.widget.ImageView
import coil3.load
import com.meiqia.meiqiasdk.imageloader.MQImageLoader

/** The customer-service screen loads its pictures with the app's own image loader (coil). */
class CoilMQImageLoader : MQImageLoader() {
    override fun displayImage(imageView: ImageView, path: String) {
        imageView.load(path)
    }
}
