/*
 * Orders ExperienceDateSort items newest first by parsing each getDate() year-month string into a
 * Calendar and comparing the second against the first.
 */
package com.quavoro.resume.model

import com.quavoro.ktutils.core.parseYearMonthToCalendar

import java.util.Comparator

class DateSortComparator : Comparator<ExperienceDateSort> {
    override fun compare(o1: ExperienceDateSort, o2: ExperienceDateSort): Int {
        val d1 = o1.getDate().parseYearMonthToCalendar()
        val d2 = o2.getDate().parseYearMonthToCalendar()
        return d2.compareTo(d1)
    }

}
