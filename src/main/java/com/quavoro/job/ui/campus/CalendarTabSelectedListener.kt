/*
 * Moves the header calendar pager to the tapped tab's position and ignores the tab view itself.
 */
package com.quavoro.job.ui.campus

import android.view.View

class CalendarTabSelectedListener(private val fragment: CampusRecruitmentFragment) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        fragment.headerBinding.calendarPager.currentItem = position
    }
}
