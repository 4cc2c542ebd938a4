/*
 * Runnable that, when run, sets the top and bottom padding of a LinearLayoutCompat to the
 * system-bar insets of its root window, leaving left and right padding as they were.
 */
package com.quavoro.resume.ui.educationexperience

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.WindowInsetsCompat

class SystemBarPaddingRunnable(private val target: LinearLayoutCompat) : Runnable {

    override fun run() {
        // rootWindowInsets is null until the view is attached to a window, so a run before
        // attachment leaves the padding unchanged.
        if (target.rootWindowInsets == null) return
        val insets = WindowInsetsCompat.toWindowInsetsCompat(target.rootWindowInsets)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        target.setPadding(target.paddingLeft, insets.top, target.paddingRight, insets.bottom)
    }
}
