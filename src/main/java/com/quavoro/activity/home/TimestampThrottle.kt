/*
 * Throttles recordings using three SharedPreferences longs: the last accepted timestamp and the
 * times two daily slots were filled. init must run first, because sp is lateinit and every other
 * call reads it.
 */
package com.quavoro.activity.home

import android.content.SharedPreferences

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimestampThrottle {

    private lateinit var sp: SharedPreferences

    private fun getLastTimestamp() = sp.getLong("lastTimestamp", 0)

    private fun setLastTimestamp(timestamp: Long) {
        sp.edit().putLong("lastTimestamp", timestamp).apply()
    }

    private fun getFirstTimestamp() = sp.getLong("timestamp_1", 0)

    private fun setFirstTimestamp(timestamp: Long) {
        sp.edit().putLong("timestamp_1", timestamp).apply()
    }

    private fun getSecondTimestamp() = sp.getLong("timestamp_2", 0)

    private fun setSecondTimestamp(timestamp: Long) {
        sp.edit().putLong("timestamp_2", timestamp).apply()
    }

    private fun isSameDay(timestamp: Long): Boolean {
        // Zero is the default for a key that was never stored, so an empty slot counts as not
        // today.
        if (timestamp <= 0) {
            return false
        }
        return runCatching {
            // Days are compared as yyyyMMdd strings in the default time zone, and a formatting
            // failure counts as a different day.
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val currentDateStr = sdf.format(Date())
            val timestampDateStr = sdf.format(Date(timestamp))
            return timestampDateStr == currentDateStr
        }.getOrDefault(false)
    }

    fun clear() {
        sp.edit().clear().apply()
    }

    // Allows at most two records per day and skips a repeated timestamp
    fun tryRecord(timestamp: Long): Boolean {
        // Slot one is free if it was filled on an earlier day or never. It is stamped with the
        // current time, not with the given timestamp.
        if (!isSameDay(getFirstTimestamp())) {
            if (getLastTimestamp() == timestamp) {
                return false
            }
            setLastTimestamp(timestamp)
            setFirstTimestamp(Date().time)
            return true
        }
        // Slot two follows the same rule, so once both slots are filled today, every call returns
        // false.
        if (!isSameDay(getSecondTimestamp())) {
            if (getLastTimestamp() == timestamp) {
                return false
            }
            setLastTimestamp(timestamp)
            setSecondTimestamp(Date().time)
            return true
        }
        return false
    }

    fun init(sp: SharedPreferences) {
        this.sp = sp
    }
}
