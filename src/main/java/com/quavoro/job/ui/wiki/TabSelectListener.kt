/*
 * Moves the pager to the tapped tab's index, so tab order must match page order.
 */
package com.quavoro.job.ui.wiki

import android.view.View

class TabSelectListener(val activity: PositionWikiActivity) : (View, Int) -> Unit {
    override fun invoke(view: View, index: Int) {
        activity.binding.positionBodyBinding.viewPager.setCurrentItem(index)
    }
}
