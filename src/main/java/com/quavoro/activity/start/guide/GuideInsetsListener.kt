/*
 * Applies the navigation bar's bottom inset to the guide screen. It stores the inset on the pager
 * adapter and raises the page indicator 15dp above the bar. The insets are returned unconsumed, so
 * other listeners still receive them.
 */
package com.quavoro.activity.start.guide

import android.view.View
import android.view.ViewGroup
import com.quavoro.ktutils.core.dpToPx
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

class GuideInsetsListener(val activity: GuideActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        activity.pagerAdapter.bottomInset = bottom
        activity.indicatorView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // For example, 15dp at 3x density is 45px, and with a 126px bar the margin becomes
            // 171px.
            bottomMargin = dpToPx(15, activity) + bottom
        }
        return insets
    }
}
