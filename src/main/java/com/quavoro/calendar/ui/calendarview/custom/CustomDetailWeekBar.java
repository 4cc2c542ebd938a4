package com.quavoro.calendar.ui.calendarview.custom;

import android.content.Context;
import android.widget.TextView;

import com.quavoro.calendar.R;
import com.quavoro.calendar.ui.calendarview.WeekBar;

public class CustomDetailWeekBar extends WeekBar {
    @Override
    public final void updateWeekLabels(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            String[] weekStrings = getContext().getResources().getStringArray(R.array.calendar_week_string_array);
            String weekString;
            if (weekStart == 1) {
                weekString = weekStrings[i];
            } else if (weekStart == 2) {
                if (i == 6) {
                    weekString = weekStrings[0];
                } else {
                    weekString = weekStrings[i + 1];
                }
            } else {
                if (i == 0) {
                    weekString = weekStrings[6];
                } else {
                    weekString = weekStrings[i - 1];
                }
            }
            textView.setText(weekString);
        }
    }

    public CustomDetailWeekBar(Context context) {
        super(context, null);
    }
}
