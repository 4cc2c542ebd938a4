/*
 * Supplies a window-insets listener that sets a view's top and bottom padding from insets obtained
 * through a helper call. It keeps the left and right padding and returns the received insets
 * unchanged.
 */
package com.quavoro.resume.ui.educationexperience

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import cn.jiguang.ah.OutlinedHelpers

class SystemBarInsetsListener: OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val sysBarInsets = OutlinedHelpers.getInsets(v, "v", insets, 7, "getInsets(...)")
        // Left and right padding are carried over from the view, so horizontal spacing set in the
        // layout survives.
        v.setPadding(v.paddingLeft, sysBarInsets.top, v.paddingRight, sysBarInsets.bottom)
        return insets
    }
}
