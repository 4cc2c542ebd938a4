/*
 * Shows a year-month picker dialog from an Activity and hands the picked value to a callback. The
 * two show functions wrap getTimeWithPicker and leave both messages null, so the listener's
 * built-in texts apply. Only the labelled variant passes minDate and maxDate bounds for the
 * listener to check. getTimeWithPicker sets the listener, initial date and wheel range, then shows
 * the dialog.
 */
package com.quavoro.resume.utils

import android.app.Activity
import com.quavoro.baselibrary.widget.timepicker.YearMonthPickerDialog
import java.util.Calendar

fun Activity.showYearMonthPicker(
    title: String,
    startDate: Calendar,
    endDate: Calendar,
    defaultDate: Calendar,
    onPicked: (String) -> Unit
) = getTimeWithPicker(
    title = title,
    startDate = startDate,
    endDate = endDate,
    defaultDate = defaultDate,
    onPicked = onPicked,
    endBeforeStartMessage = null,
    startAfterEndMessage = null,
    minDate = null,
    maxDate = null
)

fun Activity.showYearMonthPickerWithLabels(
    title: String,
    startDate: Calendar,
    endDate: Calendar,
    defaultDate: Calendar,
    onPicked: (String) -> Unit,
    minDate: String?,
    maxDate: String?
) = getTimeWithPicker(
    title = title,
    startDate = startDate,
    endDate = endDate,
    defaultDate = defaultDate,
    onPicked = onPicked,
    endBeforeStartMessage = null,
    startAfterEndMessage = null,
    minDate = minDate,
    maxDate = maxDate
)

fun Activity.getTimeWithPicker(
    title: String,
    startDate: Calendar,
    endDate: Calendar,
    defaultDate: Calendar,
    onPicked: (String) -> Unit,
    startAfterEndMessage: String?,
    endBeforeStartMessage: String?,
    minDate: String?,
    maxDate: String?
) {

    YearMonthPickerDialog(this).apply {
        // These arguments are positional and follow the listener's constructor order, not this
        // function's parameter order. Reordering them would pair a bound with the wrong message.
        listener = (
            TimeWithPickerListener(
                minDate,
                this@getTimeWithPicker,
                endBeforeStartMessage,
                maxDate,
                startAfterEndMessage,
                onPicked
            )
        )
        setTitle(title)
        // The initial selection is defaultDate, applied before the dialog is shown.
        calendar = defaultDate
        // Limits the wheels to the range between startDate and endDate
        wheelTime.apply {
            startYear = startDate.get(Calendar.YEAR)
            endYear = endDate.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so one is added. For example, a startDate in
            // January yields 0 and is stored as 1.
            startMonth = startDate.get(Calendar.MONTH) + 1
            endMonth = endDate.get(Calendar.MONTH) + 1
            startDay = startDate.get(Calendar.DAY_OF_MONTH)
            endDay = endDate.get(Calendar.DAY_OF_MONTH)
        }
    }.show()
}
