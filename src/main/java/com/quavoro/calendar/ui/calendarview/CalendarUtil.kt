package com.quavoro.calendar.ui.calendarview

import java.util.concurrent.TimeUnit

object CalendarUtil {
    /** Days from [to] to [from]: positive when [from] is later, e.g. (Sep 12, Sep 10) gives 2. */
    @JvmStatic
    fun daysBetween(from: Calendar, to: Calendar): Int {
        // Noon in UTC on both sides, so daylight saving never shortens a day.
        fun utcNoon(c: Calendar) = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).run {
            clear()
            set(c.year, c.month - 1, c.day, 12, 0)
            timeInMillis
        }
        return TimeUnit.MILLISECONDS.toDays(utcNoon(from) - utcNoon(to)).toInt()
    }

    /** The seven days, Sunday first, of the week that holds [day]. */
    @JvmStatic
    fun weekOf(day: Calendar): MutableList<Calendar> {
        val c = day.toJavaCalendar()
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c[java.util.Calendar.DAY_OF_WEEK])
        return MutableList(7) { Calendar.of(c).also { c.add(java.util.Calendar.DAY_OF_MONTH, 1) } }
    }
}
