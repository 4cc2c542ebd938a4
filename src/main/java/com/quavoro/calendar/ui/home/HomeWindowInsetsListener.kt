/*
 * Pads the home screen around the system bars. The title bar gets a top margin equal to the top
 * inset and the view pager a bottom margin equal to the bottom inset. Both are set again each time
 * insets arrive, and the insets are returned unconsumed.
 */
package com.quavoro.calendar.ui.home

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

internal class HomeWindowInsetsListener(
    private val activity: CalendarHomeActivity
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(7)
        activity.binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = systemBars.top
        }
        activity.binding.viewPager.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = systemBars.bottom
        }
        return insets
    }
}
