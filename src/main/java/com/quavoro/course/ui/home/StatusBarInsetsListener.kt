/*
 * Sets the fragment's spacer height to the status bar's top inset each time insets are dispatched,
 * and returns the insets unchanged.
 */
package com.quavoro.course.ui.home

import android.view.View
import android.view.WindowInsets
import com.quavoro.ktutils.view.setViewHeight

class StatusBarInsetsListener(
  private val fragment: EducationFragment,
) : View.OnApplyWindowInsetsListener {

  override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
    insets.getInsets(WindowInsets.Type.statusBars()).top.also {
      fragment.binding.space.setViewHeight(it)
    }
    return insets
  }
}
