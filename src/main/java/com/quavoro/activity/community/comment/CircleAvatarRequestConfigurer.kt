/*
 * Function object that configures a Coil image request by adding an OooO0OO_2 transformation;
 * invoke simply delegates to applyCircleCrop.
 */
package com.quavoro.activity.community.comment

import coil.request.ImageRequest
import coil.transform.OooO0OO_2

internal object CircleAvatarRequestConfigurer : (ImageRequest.Builder) -> Unit {

    fun applyCircleCrop(builder: ImageRequest.Builder) {
        builder.transformations(OooO0OO_2())
    }

    override fun invoke(p1: ImageRequest.Builder) {
        applyCircleCrop(p1)
    }
}
