/*
 * Shows the bottom bar only while the IME is visible and hides it otherwise, then returns the
 * insets unchanged so that other views still receive them.
 */
package com.quavoro.question.ui.report

import android.view.View
import android.view.WindowInsets

class ReportInsetsListener(private val activity: ReportActivity): View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val isKeyboardVisible = insets.isVisible(WindowInsets.Type.ime())
        activity.binding.bottomBar.visibility =
            if (isKeyboardVisible) View.VISIBLE else View.GONE
        return insets
    }
}
