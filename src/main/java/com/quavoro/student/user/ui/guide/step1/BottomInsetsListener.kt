/*
 * Applies system-bar insets for the step-1 screen. The view it is attached to gets a bottom margin
 * equal to the bottom bar, and the activity's spacer takes the top bar's height. The same object
 * also serves as the time picker's selection-change listener, which does nothing.
 */
package com.quavoro.student.user.ui.guide.step1

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import java.util.Date

internal class BottomInsetsListener(
    private val activity: GuideStep1Activity
):OnTimeSelectChangeListener, OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The view's parent must supply margin layout params; otherwise this cast throws.
        val layoutParams = view.layoutParams as MarginLayoutParams
        layoutParams.bottomMargin = systemWindowInsets.bottom
        view.setLayoutParams(layoutParams)
        activity.viewBinding.spacer.apply {
            this.layoutParams = this.layoutParams.apply {
                height = systemWindowInsets.top
            }
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun onTimeSelectChanged(date: Date?) {
    }
}
