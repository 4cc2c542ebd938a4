/*
 * Smooth-scrolls the activity's scroll view over 300 ms so it ends at x 0 and y equal to the
 * view's height.
 */
package com.quavoro.student.user.ui.mine.careerobjective

import android.view.View

internal class ChooseTypeScrollRunnable internal constructor(private val view: View, private val activity: EditCareerObjectiveActivity) : Runnable {
    override fun run() {
        // smoothScrollBy takes deltas, so with height 200 and scrollY 50 it scrolls by 150.
        val offset = view.height.coerceAtLeast(0)
        activity.viewBinding.scrollView.smoothScrollBy(
            0 - activity.viewBinding.scrollView.scrollX,
            offset - activity.viewBinding.scrollView.scrollY,
            300
        )
    }
}
