/*
 * Acts on the watched view's first layout change only: it unregisters itself, then moves
 * frameLayout up by that view's height.
 */
package com.quavoro.calendar.ui.home

import android.view.View

class OpenWeekViewLayoutListener(private val activity: CalendarHomeActivity): View.OnLayoutChangeListener {
    /*布局完成后，把container向上平移该View的高度*/
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so that later layouts do not shift frameLayout again.
        v.removeOnLayoutChangeListener(this)
        activity.binding.frameLayout.translationY = -v.height.toFloat()
    }
}
