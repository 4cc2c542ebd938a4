/*
 * A function object that hides the filter bar's filter view in the fragment's binding.
 */
package com.quavoro.job.ui.intern

import android.view.View

internal class HideFilterViewAction(private val fragment: InternFragment) : (Set<Any>) -> Unit {

  fun hideFilterView(set: Set<Any>) {
    // Uses GONE rather than INVISIBLE, so the view gives up its layout space; fragmentBinding must
    // be non-null at this point.
    fragment.fragmentBinding!!.filterBar.filterView.visibility = View.GONE
  }

  override fun invoke(p1: Set<Any>): Unit = hideFilterView(p1)
}
