/*
 * Handles a change of displayed month. It sets the activity's selected date to the first of that
 * month and shows the year and month in the title text view.
 */
package com.quavoro.calendar.ui.home;

import com.quavoro.calendar.databinding.CalendarActivityHomeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeMonthChangeListener implements Function2 {
    public final CalendarHomeActivity activity;

    public HomeMonthChangeListener(CalendarHomeActivity calendarHomeActivity) {
        this.activity = calendarHomeActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object yearValue, Object monthValue) {
        int year = ((Integer) yearValue).intValue();
        int month = ((Integer) monthValue).intValue();
        CalendarHomeActivity calendarHomeActivity = this.activity;
        // Unlike the date listener, the month is used without adding one and goes through
        // formatTwoDigits; the day is always 01.
        calendarHomeActivity.getViewModel().setSelectedDate(year + "-" + calendarHomeActivity.getViewModel().formatTwoDigits(month) + "-01");
        // The title uses the same formatted month but with a dot separator, e.g. year, dot, month.
        calendarHomeActivity.getBinding().oswaldFontTextView.setText(year + "." + calendarHomeActivity.getViewModel().formatTwoDigits(month));
        return Unit.INSTANCE;
    }
}
