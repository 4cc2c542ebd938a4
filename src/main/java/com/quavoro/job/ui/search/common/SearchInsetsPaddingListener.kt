/*
 * Pads the view's bottom by the system-bar inset.
 */
package com.quavoro.job.ui.search.common

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

internal class SearchInsetsPaddingListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        v.updatePadding(bottom = inset)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
