/*
 * Adds Coil's circle-crop transformation to the given image request builder, changing that builder
 * in place.
 */
package com.quavoro.activity.community.post

import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

object CoverCircleCrop {
    fun applyCircleCrop(builder: ImageRequest.Builder) {
        builder.transformations(CircleCropTransformation())
    }
}
