/*
 * Moves the activity's view pager to the tapped index; the view argument is not used.
 */
package com.quavoro.message.ui.deliver

import android.view.View

class DeliverHistoryPageSelector(
    private val activity: DeliverHistoryActivity,
) : (View, Int) -> Unit {
    override fun invoke(view: View, index: Int) {
        activity.binding.viewPager.currentItem = index
    }
}
