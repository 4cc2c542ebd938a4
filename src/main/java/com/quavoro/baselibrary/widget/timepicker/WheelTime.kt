/*
 * Drives a two-wheel year and month picker. initWheels fills the year wheel with
 * startYear..endYear and the month wheel with the months allowed for the given year, then attaches
 * a listener to each wheel. getSelectedDate turns wheel positions back into a Date on the first
 * day of that month at midnight, since the cleared calendar gets only year and month. Positions
 * are offsets from each adapter's first value, so the bounds must be set before initWheels and
 * stay unchanged while the wheels are used.
 */
package com.quavoro.baselibrary.widget.timepicker

import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.contrarywind.view.WheelView
import timepicker.WheelTimeListener
import java.util.Calendar
import java.util.Date

class WheelTime(
   val yearWheel: WheelView,
   val monthWheel: WheelView
) {

    /**
     * Compared with startYear in getSelectedDate to tell whether the month wheel starts at
     * startMonth or at 1.
     */
    var selectedYear = 0

    var selectCallback: ISelectTimeCallback? = null

    companion object {
        const val DEFAULT_START_YEAR = 1900
        const val DEFAULT_END_YEAR = 2100
        const val DEFAULT_START_MONTH = 1
        const val DEFAULT_END_MONTH = 12
        const val DEFAULT_START_DAY = 1
        const val DEFAULT_END_DAY = 31
    }

    var startYear = DEFAULT_START_YEAR
    var endYear = DEFAULT_END_YEAR

    var startMonth = DEFAULT_START_MONTH
    var endMonth = DEFAULT_END_MONTH

    var startDay = DEFAULT_START_DAY
    var endDay = DEFAULT_END_DAY

    fun getSelectedDate(): Date {
        val calendar = Calendar.getInstance()
        calendar.clear()
        // Only the start year's month wheel begins at startMonth, e.g. startMonth 3 and item 2
        // give month 5, stored as Calendar.MONTH 4.
        if (selectedYear == startYear) {
            if (monthWheel.currentItem + startMonth == startMonth) {
                calendar.set(Calendar.YEAR, yearWheel.currentItem + startYear)
                calendar.set(Calendar.MONTH, monthWheel.currentItem + startMonth - 1)
            } else {
                calendar.set(Calendar.YEAR, yearWheel.currentItem + startYear)
                calendar.set(Calendar.MONTH, monthWheel.currentItem + startMonth - 1)
            }
        } else {
            // This month wheel begins at 1, so item 4 is month 5, which already equals the
            // zero-based Calendar.MONTH 4.
            calendar.set(Calendar.YEAR, yearWheel.currentItem + startYear)
            calendar.set(Calendar.MONTH, monthWheel.currentItem)
        }
        return calendar.time
    }

    /**
     * month is zero-based, as read from Calendar.MONTH.
     */
    fun initWheels(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int) {
        val left31Days = listOf("1", "3", "5", "7", "8", "10", "12")
        val left30Days = listOf("4", "6", "9", "11")
        selectedYear = year

        yearWheel.adapter = NumericWheelAdapter(startYear, endYear)
        yearWheel.currentItem = year - startYear

        // The month range depends on which bound the year touches; wheels starting at 1 use the
        // zero-based month itself as the item index.
        if (startYear == endYear) {
            monthWheel.adapter = NumericWheelAdapter(startMonth, endMonth)
            monthWheel.currentItem = month + 1 - startMonth
        } else if (year == startYear) {
            monthWheel.adapter = NumericWheelAdapter(startMonth, 12)
            monthWheel.currentItem = month + 1 - startMonth
        } else if (year == endYear) {
            monthWheel.adapter = NumericWheelAdapter(1, endMonth)
            monthWheel.currentItem = month
        } else {
            monthWheel.adapter = NumericWheelAdapter(1, 12)
            monthWheel.currentItem = month
        }

        // The last argument, 0 for the year wheel and 1 for the month wheel, tells the two
        // listeners apart.
        yearWheel.setOnItemSelectedListener(WheelTimeListener(this, left31Days, left30Days, 0))
        monthWheel.setOnItemSelectedListener(WheelTimeListener(this, left31Days, left30Days, 1))
    }

    /** Told after every wheel change, once the month wheel has been rebuilt. */
    interface ISelectTimeCallback {
        fun onTimeSelected()
    }
}
