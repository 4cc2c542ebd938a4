/*
 * Loads a URL into an ImageView with Coil, sized from its layout params, using one drawable as
 * both placeholder and error image.
 */
package com.quavoro.community.util

import android.widget.ImageView
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import com.quavoro.baselibrary.extension.buildOssUrl

internal fun ImageView.loadImage(url: String?) {
    // Without layout params, both sizes reach buildOssUrl as 0.
    val width = layoutParams?.width ?: 0
    val height = layoutParams?.height ?: 0
    load(buildOssUrl(width, height, url)) {
        placeholder(0x7f080198)
        error(0x7f080198)
    }
}
