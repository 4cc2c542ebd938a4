/*
 * Moves the fragment's pager to the tapped tab's position so the tab and page match.
 */
package com.quavoro.course.ui.home

import android.view.View

class TabSelectListener(
  private val fragment: EducationFragment,
) : (View, Int) -> Unit {

  override fun invoke(view: View, position: Int) {
    fragment.binding.pager.currentItem = position
  }
}
