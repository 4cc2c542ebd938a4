package com.quavoro.calendar.ui.calendarview

/**
 * One day of the calendar view: [month] is 1-based (March is 3); [hasScheme] marks a day that has events.
 */
class Calendar(val year: Int, val month: Int, val day: Int) {
    var hasScheme = false

    fun toJavaCalendar(): java.util.Calendar = java.util.Calendar.getInstance().apply {
        clear()
        set(year, month - 1, day)
    }

    override fun equals(other: Any?) = other is Calendar && other.year == year && other.month == month && other.day == day

    override fun hashCode() = (year * 100 + month) * 100 + day

    override fun toString() = "$year-$month-$day"

    companion object {
        fun of(calendar: java.util.Calendar) = Calendar(
            calendar[java.util.Calendar.YEAR], calendar[java.util.Calendar.MONTH] + 1, calendar[java.util.Calendar.DAY_OF_MONTH]
        )
    }
}
