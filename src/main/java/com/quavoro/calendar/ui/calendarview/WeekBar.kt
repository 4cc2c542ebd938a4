package com.quavoro.calendar.ui.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The row of weekday names above the days, Sunday first; a subclass names the days in [updateWeekLabels].
 */
open class WeekBar(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        repeat(7) {
            addView(TextView(context).apply { gravity = Gravity.CENTER }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /** [weekStart] 1 starts the week on Sunday, 2 on Monday, 7 on Saturday. */
    open fun updateWeekLabels(weekStart: Int) {
        val names = java.text.DateFormatSymbols.getInstance().shortWeekdays
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).text = names[(weekStart - 1 + i) % 7 + 1]
        }
    }
}
