/*
 * Handles the year-month picker. Only a final selection acts: it writes the date as year.month to
 * oswaldFontTextView and moves viewPager to that month.
 */
package com.quavoro.calendar.ui.home

import android.view.View
import com.quavoro.baselibrary.widget.timepicker.YearMonthPickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/*在年月选择对话框中选定之后，显示所选年月并切换到对应的月份*/
class ShowDateDialogListener(
    private val activity: CalendarHomeActivity
): YearMonthPickerDialog.OnTimePickerListener {
    /**
     * Intermediate changes while scrolling the picker need no action.
     */
    override fun onTimeChanged(selectedDate: Date) {}

    override fun onTimeSelected(selectedDate: Date, picker: View) {
        activity.binding.apply {
            // For example, March 2024 shows as 2024.03.
            oswaldFontTextView.text = SimpleDateFormat("yyyy.MM", Locale.getDefault()).format(selectedDate)
            val calendar = Calendar.getInstance().apply {
                time = selectedDate
            }
            viewPager.setCalendar(calendar, false)
        }
    }
}
