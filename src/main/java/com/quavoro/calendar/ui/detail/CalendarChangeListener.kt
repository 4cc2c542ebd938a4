/*
 * Relays the calendar view's month and week change callbacks to the detail fragment and its host
 * activity. A month change scrolls the fragment to a date in the new list, and a week change
 * writes the year and two-digit week into the activity's title view.
 */
package com.quavoro.calendar.ui.detail

import com.quavoro.calendar.ui.calendarview.Calendar
import com.quavoro.calendar.ui.calendarview.CalendarUtil
import com.quavoro.calendar.ui.calendarview.CalendarView
import com.quavoro.calendar.ui.home.CalendarHomeActivity

class CalendarChangeListener(private val fragment: CalendarDetailFragment) :
    CalendarView.OnMonthChangeListener,
    CalendarView.OnWeekChangeListener {

    // 按选中日期算出的位置在新列表中取日期并滚动过去
    override fun onMonthChanged(list: MutableList<Calendar>?) {
        val date = fragment.binding.calendarView.selectedCalendar
        val selectedIndex =
            CalendarUtil.weekIndexOf(date.year, date.month, date.day, 1)
        // The list must not be null here, or the call throws. An index outside the list gives
        // null, and nothing scrolls.
        val calendar = list!!.getOrNull(selectedIndex)
        if (calendar != null) {
            fragment.scrollToDate(calendar.year, calendar.month, calendar.day)
        }
    }

    override fun onWeekChanged(year: Int, week: Int) {
        val date = "${year}.${fragment.twoDigitFormat.format(week)}"
        // The safe cast leaves the title unchanged when the fragment is detached or hosted by
        // another activity.
        val activity = (fragment.activity as? CalendarHomeActivity)
        activity?.binding?.oswaldFontTextView?.text = date
    }

}
