/*
 * Fills each column of the week bar with a weekday name from a string resource array. The array is
 * rotated so the first column matches the chosen first day of the week.
 */
package com.quavoro.calendar.ui.calendarview.custom;

import android.content.Context;
import android.widget.TextView;

import com.quavoro.calendar.R;
import com.quavoro.calendar.ui.calendarview.WeekBar;

public class CustomDetailWeekBar extends WeekBar {
    @Override
    public final void updateWeekLabels(int weekStart) {
        // Each child is cast to TextView, and the array needs at least seven entries.
        for (int column = 0; column < getChildCount(); column++) {
            TextView textView = (TextView) getChildAt(column);
            String[] weekStrings = getContext().getResources().getStringArray(R.array.calendar_week_string_array);
            String weekString;
            // weekStart 1 uses the array order as is: column 0 gets entry 0.
            if (weekStart == 1) {
                weekString = weekStrings[column];
            } else if (weekStart == 2) {
                if (column == 6) {
                    weekString = weekStrings[0];
                } else {
                    weekString = weekStrings[column + 1];
                }
            } else {
                if (column == 0) {
                    weekString = weekStrings[6];
                } else {
                    weekString = weekStrings[column - 1];
                }
            }
            textView.setText(weekString);
        }
    }

    public CustomDetailWeekBar(Context context) {
        super(context, null);
    }
}
