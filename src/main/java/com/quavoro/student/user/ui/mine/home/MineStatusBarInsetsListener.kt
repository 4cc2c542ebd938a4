/*
 * Sets the fragment's space view to the status bar's top inset height each time insets are
 * applied, and returns the same insets object.
 */
package com.quavoro.student.user.ui.mine.home

import android.view.View
import android.view.WindowInsets
import com.quavoro.ktutils.view.setViewHeight

class MineStatusBarInsetsListener(private val fragment: MineFragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        fragment.binding.run {
            space.setViewHeight(insets.getInsets(WindowInsets.Type.statusBars()).top)
        }
        return insets
    }
}
