/*
 * Usable wherever a Coil ImageRequest.Builder lambda is expected; invoking it runs
 * applyCircleCrop, which hands a new OooO0OO_2 to transformations.
 */
package com.quavoro.activity.community.mine

import coil.request.ImageRequest
import coil.transform.OooO0OO_2

internal object CommunityHomepageCoverConfigurer : (ImageRequest.Builder) -> Unit {

    fun applyCircleCrop(builder: ImageRequest.Builder) {
        builder.transformations(OooO0OO_2())
    }

    override fun invoke(p1: ImageRequest.Builder) {
        applyCircleCrop(p1)
    }
}
