/*
 * When run, it requests the soft keyboard for the activity's search text field. Being a Runnable
 * lets it be posted to run later, after the field is ready.
 */
package com.quavoro.calendar.ui.search;

import com.quavoro.ktutils.core.KeyboardExtKt;

public final class SearchKeyboardHider implements Runnable {
    public final CalendarSearchActivity activity;

    public SearchKeyboardHider(CalendarSearchActivity calendarSearchActivity) {
        this.activity = calendarSearchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = CalendarSearchActivity.startPosition;
        KeyboardExtKt.showSoftInput(0, this.activity.getBinding().searchEditText);
    }
}
