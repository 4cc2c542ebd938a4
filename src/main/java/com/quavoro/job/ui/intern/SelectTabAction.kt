/*
 * Moves the header's tab pager to the given index when a tab is picked.
 */
package com.quavoro.job.ui.intern

import android.view.View

internal class SelectTabAction(private val fragment: InternFragment) : (View, Int) -> Unit {

  fun selectTab(view: View, index: Int) {
    // headerBinding must be non-null here, or the !! throws.
    fragment.headerBinding!!.tabPager.currentItem = index
  }

  override fun invoke(p1: View, p2: Int): Unit = selectTab(p1, p2)
}
