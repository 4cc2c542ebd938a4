/*
 * Formats millisecond durations as minutes:seconds. It also tests whether a Unix timestamp in
 * seconds falls on the current or the next local calendar day, comparing year, month and day of
 * month in the default time zone.
 */
package com.quavoro.tv.utils

import java.util.Calendar
import java.util.Date

fun formatDuration(duration: Long): String {
    // Milliseconds are truncated to whole seconds, and minutes are not capped at 60. For example,
    // 3,725,000 ms becomes 3725 s, which formats as "62:05".
    val seconds = duration / 1000
    return StringBuilder().apply {
        (seconds / 60).run { append(if (this < 10) "0$this" else toString()) }
        append(":")
        (seconds % 60).run { append(if (this < 10) "0$this" else toString()) }
    }.toString()
}

fun isToday(timestamp: Long): Boolean {
    val today = Calendar.getInstance()

    val targetCal = Calendar.getInstance().apply {
        // The timestamp is in seconds, hence the multiplication by 1000.
        time = Date(timestamp * 1000)
    }

    return (today.get(Calendar.YEAR) == targetCal.get(Calendar.YEAR)
            && today.get(Calendar.MONTH) == targetCal.get(Calendar.MONTH)
            && today.get(Calendar.DAY_OF_MONTH) == targetCal.get(Calendar.DAY_OF_MONTH))
}

fun isTomorrow(timestamp: Long): Boolean {
    // Setting day of month to one past the current day on a lenient Calendar rolls over. Day 31 of
    // a 31-day month becomes day 1 of the next month, or of the next year in December.
    val tomorrow = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH) + 1)
    }

    val targetCal = Calendar.getInstance().apply {
        time = Date(timestamp * 1000)
    }

    return (tomorrow.get(Calendar.YEAR) == targetCal.get(Calendar.YEAR)
            && tomorrow.get(Calendar.MONTH) == targetCal.get(Calendar.MONTH)
            && tomorrow.get(Calendar.DAY_OF_MONTH) == targetCal.get(Calendar.DAY_OF_MONTH))
}
