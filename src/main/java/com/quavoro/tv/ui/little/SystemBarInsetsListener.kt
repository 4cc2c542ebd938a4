/*
 * Pads a view's bottom by the system bar inset each time insets are dispatched.
 */
package com.quavoro.tv.ui.little

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

internal class SystemBarInsetsListener : OnApplyWindowInsetsListener {

    /**
     * Insets are returned unconsumed, so child views still receive them, and updatePadding leaves
     * the other three sides unchanged.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return insets.also {
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(bottom = systemBarInsets.bottom)
        }
    }
}
