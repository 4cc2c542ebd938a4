/*
 * Smoothly scrolls the activity's scroll view vertically to the view's measured height over 300
 * ms, treating a non-positive height as 0.
 */
package com.quavoro.activity

import android.view.View

class ChooseTypeScrollRunnable(
	val view: View,
	val activity: EditCareerObjectiveActivity,
) : Runnable {
	override fun run() {
		// 滚动到该视图的高度处（不小于 0）
		val height = view.height
		activity.binding.scrollView.smoothScrollTo(0, if (height <= 0) 0 else height, 300)
	}
}
