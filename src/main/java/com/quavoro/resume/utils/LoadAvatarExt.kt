/*
 * Loads an image into an ImageView through Coil's shared loader, in three variants that differ
 * only in the fixed value given as placeholder and error image. A String first becomes a sized URL
 * through buildOssUrl, using the view's layout size. Any other value, null included, goes to Coil
 * unchanged. Each call only enqueues the request and returns, and the result reaches this view
 * later.
 */
package com.quavoro.resume.utils

import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl

fun ImageView.loadAvatar(any: Any?) {
    val loader = SingletonImageLoader.get(context)
    val builder: ImageRequest.Builder
    if (any is String) {
        builder = ImageRequest.Builder(this.context)
        // These are declared layout sizes, not measured ones, so MATCH_PARENT and WRAP_CONTENT
        // arrive as -1 and -2. A view without layout params gives 0 for both.
        val width = this.layoutParams?.width ?: 0
        val height = this.layoutParams?.height ?: 0
        builder.data(buildOssUrl(width, height, any))
    } else {
        builder = ImageRequest.Builder(this.context)
        builder.data(any)
    }
    builder.target(this)
    // Because the same value is passed to placeholder and error, the view shows one image both
    // while loading and after a failed load.
    builder.placeholder(2131232154)
    builder.error(2131232154)
    loader.enqueue(builder.build())
}


fun ImageView.loadSecondaryAvatar(any: Any?) {
    val loader = SingletonImageLoader.get(context)
    val builder: ImageRequest.Builder
    if (any is String) {
        builder = ImageRequest.Builder(this.context)
        val width = this.layoutParams?.width ?: 0
        val height = this.layoutParams?.height ?: 0
        builder.data(buildOssUrl(width, height, any))
    } else {
        builder = ImageRequest.Builder(this.context)
        builder.data(any)
    }
    builder.target(this)
    builder.placeholder(2131232155)
    builder.error(2131232155)
    loader.enqueue(builder.build())
}


fun ImageView.loadTertiaryAvatar(any: Any?) {
    val loader = SingletonImageLoader.get(context)
    val builder: ImageRequest.Builder
    if (any is String) {
        builder = ImageRequest.Builder(this.context)
        val width = this.layoutParams?.width ?: 0
        val height = this.layoutParams?.height ?: 0
        builder.data(buildOssUrl(width, height, any))
    } else {
        builder = ImageRequest.Builder(this.context)
        builder.data(any)
    }
    builder.target(this)
    builder.placeholder(2131232156)
    builder.error(2131232156)
    loader.enqueue(builder.build())
}
