/*
 * Pads a view at top and bottom to the system bar insets each time insets arrive. Side padding is
 * kept, and the insets are passed on unconsumed.
 */
package com.quavoro.community.ui.comment

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class SystemBarInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
        return insets
    }
}
