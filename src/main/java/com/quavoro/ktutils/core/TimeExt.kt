/*
 * Converts between epoch milliseconds, Date, Calendar and text with SimpleDateFormat in the
 * default locale. Each call builds its own formatter, so no formatter instance is shared. The
 * parse helpers and the Date formatter catch any exception and return the current time or an empty
 * string instead.
 */
package com.quavoro.ktutils.core

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** 格式化毫秒时间 */
fun Long.formatMillis(pattern: String): String {
    // Unlike the other helpers, this one has no catch, so an invalid pattern throws to the caller.
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    return sdf.format(Date(this))
}

/** 格式化字符串时间 */
fun String.parseToCalendar(pattern: String): Calendar {
    return try {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        val date = sdf.parse(this)
        // If parse returns null, the !! throws. The catch then gives a Calendar set to now, the
        // same result as for text that fails to parse.
        Calendar.getInstance().apply { time = date!! }
    } catch (_: Exception) {
        Calendar.getInstance()
    }
}

/** 格式化字符串时间 */
fun String.parseToDate(pattern: String): Date {
    return try {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        sdf.parse(this) ?: Date()
    } catch (_: Exception) {
        Date()
    }
}

/** 格式化 Date 为字符串 */
fun Date.formatDate(pattern: String): String {
    return try {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        sdf.format(this)
    } catch (_: Exception) {
        ""
    }
}

/** yyyy/MM格式转换 */
fun String.parseYearMonthToCalendar(): Calendar = parseToCalendar("yyyy/MM")
