/*
 * Adds a rounded-corner transformation to a Coil image request builder, with the radius scaled by
 * display density.
 */
package com.quavoro.activity.community.notice.comment

import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.quavoro.ktutils.appContext

internal object CommentRoundedCorners : (ImageRequest.Builder) -> Unit {

	// corner radius of 2dp in pixels
	override fun invoke(builder: ImageRequest.Builder) {
		// The radius is not rounded, so density 1.5 gives 3.0px.
		builder.transformations(RoundedCornersTransformation(2 * appContext.resources.displayMetrics.density))
	}

}
