/*
 * When the calendar pager settles on a page, writes that page's date and weekday into the header
 * text and records an analytics event.
 */
package com.quavoro.job.ui.campus

import androidx.viewpager2.widget.ViewPager2
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.CalendarModel
import com.quavoro.job.model.CalendarPagerData

class CalendarPageChangeListener(private val model: CalendarModel, private val fragment: CampusRecruitmentFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // A position with no entry in model.pages ends the callback silently, so neither the text
        // nor the event changes.
        val data: CalendarPagerData = model.pages.getOrNull(position) ?: return
        fragment.headerBinding.dateText.text = "${data.date} ${data.week}"
        DAHelper.trackEvent("sxssy_xz", "calendar", "calendar_1005")
    }
}
