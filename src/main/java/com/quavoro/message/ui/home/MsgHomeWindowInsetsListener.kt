/*
 * Sets the home screen spacer's height to the status-bar top inset each time insets are applied,
 * so content starts below the status bar.
 */
package com.quavoro.message.ui.home

import android.view.View
import android.view.WindowInsets
import com.quavoro.ktutils.view.setViewHeight

class MsgHomeWindowInsetsListener(
    private val fragment: MsgHomeFragment
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        fragment.binding.spacer.setViewHeight(insets.getInsets(WindowInsets.Type.statusBars()).top)
        // The insets are returned unchanged, so other views can still use them.
        return insets
    }
}
