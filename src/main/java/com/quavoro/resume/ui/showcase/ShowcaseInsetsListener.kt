/*
 * Insets listener that sets a view's top and bottom padding to the system-bar insets, keeps its
 * left and right padding, and passes the insets on unchanged.
 */
package com.quavoro.resume.ui.showcase

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class ShowcaseInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.apply { setPadding(paddingLeft, statusBarInsets.top, paddingRight, statusBarInsets.bottom) }
        return insets
    }
}
