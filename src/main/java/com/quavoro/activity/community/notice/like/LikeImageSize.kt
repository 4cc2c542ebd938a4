/*
 * Returns a pixel size derived from display density.
 */
package com.quavoro.activity.community.notice.like

import com.quavoro.ktutils.appContext

internal object LikeImageSize : () -> Int {

	// 62dp in pixels, rounded
	override fun invoke(): Int {
		// For density 3.0, 186.5 becomes 186.
		return (62 * appContext.resources.displayMetrics.density + 0.5f).toInt()
	}

}
