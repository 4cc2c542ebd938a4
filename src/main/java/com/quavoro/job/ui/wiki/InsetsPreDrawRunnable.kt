/*
 * Pads the view's top by the window's top inset plus a dimension resource read from the activity,
 * leaving the left, right and bottom padding as they were.
 */
package com.quavoro.job.ui.wiki

import android.view.View
import androidx.core.graphics.Insets

class InsetsPreDrawRunnable(
  private val view: View,
  private val insets: Insets,
  private val activity: PositionWikiActivity,
) : Runnable {

  override fun run() {
    val topOffset = activity.resources.getDimensionPixelSize(2131166013)
    view.setPadding(
      view.paddingLeft,
      insets.top + topOffset,
      view.paddingRight,
      view.paddingBottom,
    )
  }

}
