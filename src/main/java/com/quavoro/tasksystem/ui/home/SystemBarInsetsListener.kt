/*
 * Applies system bar insets to the home screen. The title bar gets a top margin equal to the top
 * inset, and the list gets bottom padding equal to the bottom inset, so content clears both bars.
 * The insets are returned unconsumed.
 */
package com.quavoro.tasksystem.ui.home

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import androidx.core.view.updatePadding

class SystemBarInsetsListener(private val activity: HomeActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
        activity.binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // updateMargins keeps the other margins and replaces only the top one.
            updateMargins(top = insets.top)
        }
        activity.binding.recyclerView.updatePadding(bottom = insets.bottom)
        return compat
    }
}
