/*
 * Handles tab clicks by moving the activity's view pager to the clicked position and ignores the
 * view.
 */
package com.quavoro.message.ui.todayopportunity

import android.view.View

class TabSelectHandler(
    private val activity: TodayOpportunityActivity
) : Function2<View,Int, Unit> {

    override fun invoke(view: View, position: Int) {
        activity.binding.viewPager.currentItem = position
    }

}
