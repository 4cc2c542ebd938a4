/*
 * Sets a Coil image request to round its corners by 2 dp, scaled to pixels by the app's density.
 */
package com.quavoro.activity.community.category

import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.quavoro.ktutils.appContext

object CornerRadiusRequestConfigurer : (ImageRequest.Builder) -> Unit {
    override fun invoke(builder: ImageRequest.Builder) {
        // At density 3.0 the radius is 6 px.
        builder.transformations(RoundedCornersTransformation(2 * appContext().resources.displayMetrics.density))
    }
}
