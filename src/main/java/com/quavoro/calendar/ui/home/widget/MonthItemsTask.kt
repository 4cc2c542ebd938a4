/*
 * A Runnable that builds a 6×7 grid of 42 day cells for monthView. It fills the leading cells with
 * the previous month's last days, then the current month's days, then the next month's first days.
 * Each cell is recorded in the matching map keyed by its day number and gets a click listener
 * carrying its month. The finished list is sent to monthView.mHandle as message 0. currentMonth's
 * DAY_OF_WEEK is used as the grid column (1-based) of day 1.
 */
package com.quavoro.calendar.ui.home.widget

import android.os.Message
import java.util.Calendar

/**
 * Builds the 42 day cells of [monthView]'s month off the main thread and hands them to its
 * messageHandler; [selectDay] is the day of the current month shown selected, or null.
 */
internal class MonthItemsTask(private val monthView: CalendarMonthView, private val selectDay: Int?) : Runnable {
    override fun run() {
        val itemParamsRow = monthView.itemParams
        val fullWidthParams = monthView.fullWidthParams
        val previousMaxDays = monthView.previousMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
        val currentMonth = monthView.currentMonth
        val currentMaxDays = currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
        val firstDayOfWeek = currentMonth.get(Calendar.DAY_OF_WEEK)
        // Example: a 30-day month with firstDayOfWeek 3. Cells 1–2 hold the previous month, cells
        // 3–32 hold days 1–30, and cells 33–42 hold next-month days 1–10.
        val nextMonthStartPosition = currentMaxDays + firstDayOfWeek
        val items = ArrayList<CalendarViewItem>(42)
        for (i in 1 until 43) {
            val position = i - 1
            // Cells that begin a new row (positions 7, 14, …, 35) use fullWidthParams. Position 0
            // and all others use the row params.
            val layoutParams = if (position != 0 && position % 7 == 0) fullWidthParams else itemParamsRow
            val viewItem = CalendarViewItem(monthView.context)
            if (i < firstDayOfWeek) {
                // Example: a 31-day previous month with firstDayOfWeek 3. i = 1 gives 31 − 1 = 30,
                // and i = 2 gives 31.
                val dayOfMonth = previousMaxDays - ((firstDayOfWeek - i) - 1)
                viewItem.bindDay(dayOfMonth, 1, false)
                viewItem.setTag("before")
                monthView.previousMonthItems.put(dayOfMonth, viewItem)
            } else if (i >= nextMonthStartPosition) {
                val dayOnNextMonth = (i - nextMonthStartPosition) + 1
                viewItem.bindDay(dayOnNextMonth, 2, false)
                viewItem.setTag("after")
                monthView.nextMonthItems.put(dayOnNextMonth, viewItem)
            } else {
                val dayOfMonth0 = (i - firstDayOfWeek) + 1
                // Only a current-month cell can be shown selected. A null selectDay selects none.
                val isSelect = selectDay != null && dayOfMonth0 == selectDay
                viewItem.bindDay(dayOfMonth0, 0, isSelect)
                viewItem.setTag("curr")
                monthView.currentMonthItems.put(dayOfMonth0, viewItem)
            }
            val monthOfDay = when {
                i < firstDayOfWeek -> monthView.previousMonth
                i >= nextMonthStartPosition -> monthView.nextMonth
                else -> currentMonth
            }
            // The listener captures the cell's month Calendar and reads dayNum when the click
            // happens.
            viewItem.setOnClickListener { monthView.onDayClick(monthOfDay, viewItem.dayNum) }
            viewItem.setLayoutParams(layoutParams)
            items.add(viewItem)
        }
        // The list travels in obj. The receiver tells this message apart by what = 0.
        val message = Message()
        message.what = 0
        message.obj = items
        monthView.mHandle.sendMessage(message)
    }
}
