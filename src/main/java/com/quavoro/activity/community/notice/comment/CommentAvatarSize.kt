/*
 * Returns a pixel size derived from the current display density.
 */
package com.quavoro.activity.community.notice.comment

import com.quavoro.ktutils.appContext

internal object CommentAvatarSize : () -> Int {

	// 44dp in pixels, rounded
	override fun invoke(): Int {
		// For density 2.0, 88.5 becomes 88.
		return (appContext.resources.displayMetrics.density * 44.0f + 0.5f).toInt()
	}

}
