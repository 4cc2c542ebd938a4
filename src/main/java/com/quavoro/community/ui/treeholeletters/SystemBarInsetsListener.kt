/*
 * Reacts to inset changes by moving content below the status bar and lifting the list padding and
 * post button above the navigation bar.
 */
package com.quavoro.community.ui.treeholeletters

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.setMargins

class SystemBarInsetsListener(
  private val activity: LettersActivity
) : OnApplyWindowInsetsListener {
  override fun onApplyWindowInsets(
    v: View,
    insets: WindowInsetsCompat
  ): WindowInsetsCompat {
    val sysInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    v.setPadding(
      v.paddingLeft,
      sysInsets.top,
      v.paddingRight,
      v.paddingBottom
    )
    // Values are set, not added, so repeated inset passes do not pile up.
    activity.binding.recyclerView.setPadding(
      activity.binding.recyclerView.paddingLeft,
      activity.binding.recyclerView.paddingTop,
      activity.binding.recyclerView.paddingRight,
      dpToPx(100, activity) + sysInsets.bottom
    )
    // This margin is part of the distance ButtonsScrollListener slides the buttons.
    activity.binding.stvPostLetterBtn.setMargins(
      bottom = dpToPx(20, activity) + sysInsets.bottom
    )
    // The insets are returned unconsumed, so other views still receive them.
    return insets
  }
}
