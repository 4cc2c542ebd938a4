/*
 * Once the watched view has been laid out, schedules a single smooth scroll of the activity's
 * scroll view after 100 ms.
 */
package com.quavoro.student.user.ui.mine.careerobjective

import android.view.View

internal class ChooseTypeLayoutListener internal constructor(private val activity: EditCareerObjectiveActivity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so later layout passes don't queue more scrolls.
        view.removeOnLayoutChangeListener(this)
        activity.viewBinding.scrollView.postDelayed(ChooseTypeScrollRunnable(view, activity), 100)
    }
}
