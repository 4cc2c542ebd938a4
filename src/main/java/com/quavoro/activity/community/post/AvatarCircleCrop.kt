/*
 * Adds Coil's circle-crop transformation to an image request builder, so the loaded image is drawn
 * round.
 */
package com.quavoro.activity.community.post

import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

object AvatarCircleCrop {
    fun applyCircleCrop(builder: ImageRequest.Builder) {
        builder.transformations(CircleCropTransformation())
    }
}
