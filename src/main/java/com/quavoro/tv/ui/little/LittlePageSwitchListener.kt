/*
 * A (View, Int) callback that switches the activity's view pager to the given position.
 */
package com.quavoro.tv.ui.little

import android.view.View

class LittlePageSwitchListener(
  val activity: LittleListActivity
) : Function2<View, Int, Unit> {

  override fun invoke(view: View, position: Int) {
    activity.binding.viewPager.setCurrentItem(position)
  }
}
