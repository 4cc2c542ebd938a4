package com.quavoro.baselibrary.extension

import coil3.request.ImageRequest

/**
 * Request configuration that leaves the builder unchanged.
 */
class NoOpImageRequestConfig : (ImageRequest.Builder) -> Unit {
    /**
     * Use where a builder configuration is required but nothing should change.
     */
    override fun invoke(builder: ImageRequest.Builder) {
    }
}
