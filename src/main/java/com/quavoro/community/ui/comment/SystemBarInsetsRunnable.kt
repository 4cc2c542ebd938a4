/*
 * Applies system bar insets as top and bottom padding once the layout is attached; if insets are
 * still missing when it runs, it does nothing and is not posted again.
 */
package com.quavoro.community.ui.comment

import android.widget.LinearLayout
import androidx.core.view.WindowInsetsCompat

class SystemBarInsetsRunnable(private val layout: LinearLayout) : Runnable {
    override fun run() {
        if (layout.rootWindowInsets == null) {
            return
        }
        val insets = WindowInsetsCompat.toWindowInsetsCompat(layout.rootWindowInsets, null)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        layout.run { setPadding(paddingLeft, insets.top, paddingRight, insets.bottom) }
    }
}
