/*
 * Holds an optional SharedPreferences reference and a helper that reports whether a millisecond
 * timestamp falls on today's date.
 */
package com.quavoro.activity.home

import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SpOperationHolder {
    var preferences: SharedPreferences? = null


    fun isSameDay(timeStamp: Long): Boolean {
        // A zero or negative timestamp is never the same day.
        if (timeStamp <= 0) return false

        return try {
            val simpleDateFormat: SimpleDateFormat =
                SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            // Compares yyyyMMdd strings in the default locale and time zone, so times of day are
            // ignored.
            val timeDate: String = simpleDateFormat.format(Date())
            val messageDate = simpleDateFormat.format(Date(timeStamp))
            messageDate == timeDate
        } catch (_: Throwable) {
            false
        }
    }
}
