/*
 * Function object for Coil request builders; each invoke call delegates to applyCircleCrop, which
 * adds a fresh OooO0OO_2 transformation.
 */
package com.quavoro.activity.community.mine

import coil.request.ImageRequest
import coil.transform.OooO0OO_2

internal object CommunityHomepageAvatarConfigurer : (ImageRequest.Builder) -> Unit {

    fun applyCircleCrop(builder: ImageRequest.Builder) {
        builder.transformations(OooO0OO_2())
    }

    override fun invoke(p1: ImageRequest.Builder) {
        applyCircleCrop(p1)
    }
}
