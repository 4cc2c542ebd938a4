/*
 * Gives a Coil image request rounded corners, with a radius scaled by the screen density from the
 * app context.
 */
package com.quavoro.activity.community.post

import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.quavoro.ktutils.appContext

object CoverRoundedCorners {
    fun applyRoundedCorners(builder: ImageRequest.Builder) {
        // 2dp converted to pixels
        val radius = 2 * appContext.resources.displayMetrics.density
        // On a density 3.0 screen the radius is 6 pixels; this call replaces any transformations
        // set earlier on the builder.
        builder.transformations(RoundedCornersTransformation(radius))
    }
}
