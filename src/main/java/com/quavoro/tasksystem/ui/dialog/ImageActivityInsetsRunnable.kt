/*
 * Posted when the root layout had no insets yet. It applies the same bar-based margins as the
 * insets listener once the layout is attached.
 */
package com.quavoro.tasksystem.ui.dialog

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.setMargins

class ImageActivityInsetsRunnable(
    private val contentLayout: ConstraintLayout,
    private val activity: ImageActivity
) : Runnable {
    override fun run() {
        // If the insets are still missing when this runs, it sets no margins and leaves that to
        // the insets listener.
        if (contentLayout.rootWindowInsets == null) return
        val insets = WindowInsetsCompat.toWindowInsetsCompat(contentLayout.rootWindowInsets, null)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        activity.binding.imageView.setMargins(top = insets.top + 8.dpToPx(activity))
        activity.binding.shapeText.setMargins(bottom = insets.bottom + 15.dpToPx(activity))
    }
}
