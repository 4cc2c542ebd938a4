/*
 * Scrolls the edit screen once after a view's first layout: the listener detaches itself, then
 * posts a ChooseTypeScrollRunnable to the scroll view 100 ms later.
 */
package com.quavoro.activity

import android.view.View

class ChooseTypeLayoutListener(
	val activity: EditCareerObjectiveActivity,
) : View.OnLayoutChangeListener {
	override fun onLayoutChange(
		v: View, left: Int, top: Int, right: Int, bottom: Int,
		oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
	) {
		// 只监听一次，随后立即移除
		v.removeOnLayoutChangeListener(this)
		// 延迟 100ms 后滚动
		activity.binding.scrollView.postDelayed(
			ChooseTypeScrollRunnable(v, activity),
			100
		)
	}
}
