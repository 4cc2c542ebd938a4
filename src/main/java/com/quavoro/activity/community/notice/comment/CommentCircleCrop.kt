/*
 * Adds an OooO0OO_2 transformation to a Coil image request builder when invoked.
 */
package com.quavoro.activity.community.notice.comment

import coil.request.ImageRequest
import coil.transform.OooO0OO_2

internal object CommentCircleCrop : (ImageRequest.Builder) -> Unit {

	override fun invoke(builder: ImageRequest.Builder) {
		builder.transformations(OooO0OO_2())
	}

}
