/*
 * Configures a two-column wheel picker of year and month, preparing its options in init. The same
 * CustomTimePickerListener type, built from this instance, serves as both the selection listener
 * and the custom-layout listener. years and yearMonths are parallel lists, in which yearMonths[k]
 * holds the months offered for years[k].
 */
package com.quavoro.resume.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import app.resume.picker.CustomTimePickerListener
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.view.WheelView
import java.util.ArrayList
import java.util.Calendar

class CustomTimePicker(val context: Context, val targetView: TextView?, val minTime: String, val callback: ((String) -> Unit)?) {
    val pickerOptions: PickerOptions = PickerOptions()
    @JvmField var pickerView: OptionsPickerView<*>? = null

    val months = ArrayList<String>()
    val years = ArrayList<String>()
    val yearMonths = ArrayList<ArrayList<String>>()
    var selectedTime: String = ""

    init {
        pickerOptions.context = context
        pickerOptions.optionsSelectListener = CustomTimePickerListener(this)
        pickerOptions.font = Typeface.DEFAULT_BOLD
        // Only the first two of the six type flags are set, matching the year and month columns.
        pickerOptions.type = booleanArrayOf(true, true, false, false, false, false)
        pickerOptions.itemsVisibleCount = 5
        pickerOptions.lineSpacingMultiplier = 3f
        pickerOptions.isAlphaGradient = true
        pickerOptions.dividerColor = Color.parseColor("#F2F4F7")
        pickerOptions.textColorCenter = Color.parseColor("#3F424F")
        pickerOptions.textColorOut = Color.parseColor("#9EA2AE")
        pickerOptions.textSizeContent = 18f
        pickerOptions.textSizeOut = 16f
        pickerOptions.dividerType = WheelView.DividerType.RANGE
        pickerOptions.layoutRes = 2131559310
        pickerOptions.customListener = CustomTimePickerListener(this)
        for (i in 1 .. 12) {
            if (i >= 10) {
                months.add("$i"+"月")
            } else {
                months.add("0$i"+"月")
            }
        }
        // For example, with a current date of May 2024, years runs from 1990年 to 2024年 plus a
        // final 至今 entry, 36 in all. In that case 2024 offers 01月 to 05月, 至今 holds a single empty
        // month, and each earlier year offers 01月 to 12月.
        val currentCalendar = Calendar.getInstance()
        val currentYear = currentCalendar.get(Calendar.YEAR)
        val currentMonth = currentCalendar.get(Calendar.MONTH)+1
        val startYear = 1990
        val endYear = currentYear+1
        for (i in startYear ..endYear) {
            // This local list shadows the months field, so this.months below means the full
            // twelve-month list.
            val months =ArrayList<String>()
            if (i == endYear) {
                years.add("至今")
                months.add("")
                yearMonths.add(months)
            } else if (i == currentYear) {
                years.add("${i}年")
                for (j in 1..currentMonth) {
                   if (j >= 10) {
                      months.add("$j"+"月")
                   } else {
                      months.add("0$j"+"月")
                   }
                }
                yearMonths.add(months)
            } else {
                years.add("${i}年")
                // Every full year adds that same list object rather than a copy, so changing the
                // field changes the months of all those years.
                yearMonths.add(this.months)
            }
        }
    }
}
