/*
 * Reads the coordinator layout's root window insets once when run and pads its bottom by the
 * system bar inset.
 */
package com.quavoro.tv.ui.little

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

internal class SystemBarInsetsRunnable(
    private val layout: CoordinatorLayout
) : Runnable {

    override fun run() {
        // rootWindowInsets is null while the view is detached, and then the padding is left as it
        // is.
        val rootInsets = layout.rootWindowInsets ?: return
        val compatInsets = WindowInsetsCompat.toWindowInsetsCompat(rootInsets, null)
        val insets = compatInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Keep the content above the navigation bar
        layout.updatePadding(bottom = insets.bottom)
    }
}
