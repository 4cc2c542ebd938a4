/*
 * Applies the same system bar padding and margin as SystemBarInsetsListener, but reads the insets
 * the layout's window already has instead of waiting for a callback.
 */
package com.quavoro.community.ui.treeholeletters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.setMargins

class SystemBarRunnable(
  private val layout: ConstraintLayout,
  private val activity: LettersActivity
) : Runnable {
  override fun run() {
    // rootWindowInsets is null until the layout is attached to a window; in that case nothing
    // changes.
    if (layout.rootWindowInsets == null) return
    val insets = WindowInsetsCompat.toWindowInsetsCompat(layout.rootWindowInsets).getInsets(WindowInsetsCompat.Type.systemBars())
    // Only the top padding changes here; the sides and bottom keep their values.
    layout.setPadding(layout.paddingLeft, insets.top, layout.paddingRight, layout.paddingBottom)
    activity.binding.recyclerView.setPadding(
      activity.binding.recyclerView.paddingLeft,
      activity.binding.recyclerView.paddingTop,
      activity.binding.recyclerView.paddingRight,
      dpToPx(100, activity) + insets.bottom
    )
    activity.binding.stvPostLetterBtn.setMargins(
      bottom = dpToPx(20, activity) + insets.bottom
    )
  }
}
