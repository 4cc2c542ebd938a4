/*
 * Checks a date picked in YearMonthPickerDialog against optional year-month bounds before passing
 * it on. The lower bound is checked first, then the upper. A failed check shows a toast and
 * returns without calling onPicked, and change events are ignored.
 */
package com.quavoro.resume.utils

import android.app.Activity
import android.view.View
import com.quavoro.baselibrary.widget.timepicker.YearMonthPickerDialog
import com.quavoro.ktutils.core.formatDate
import com.quavoro.ktutils.core.parseYearMonthToCalendar
import com.quavoro.ktutils.core.showToast
import java.util.Calendar
import java.util.Date

class TimeWithPickerListener(
    val minDate: String?,
    val activity: Activity,
    val endBeforeStartMessage: String?,
    val maxDate: String?,
    val startAfterEndMessage: String?,
    val onPicked: (String) -> Unit
) : YearMonthPickerDialog.OnTimePickerListener {
    override fun onTimeSelected(date: Date, v: View) {
        if (minDate != null) {
            val sourceCalendar = Calendar.getInstance().apply { time = date }
            val minCalendar = minDate.parseYearMonthToCalendar()
            // before and after are strict comparisons, so a pick equal to a bound passes. A null
            // message falls back to the built-in text.
            if (sourceCalendar.before(minCalendar)) {
                activity.showToast(endBeforeStartMessage ?: "结束时间需要晚于开始时间")
                return
            }
        }
        if (maxDate != null) {
            val sourceCalendar = Calendar.getInstance().apply { time = date }
            val minCalendar = maxDate.parseYearMonthToCalendar()
            if (sourceCalendar.after(minCalendar)) {
                activity.showToast(startAfterEndMessage ?: "开始时间需要早于结束时间")
                return
            }
        }
        // Only a pick within both bounds reaches this call, formatted with the pattern yyyy/MM.
        onPicked(date.formatDate("yyyy/MM"))
    }

    override fun onTimeChanged(date: Date) {
    }
}
