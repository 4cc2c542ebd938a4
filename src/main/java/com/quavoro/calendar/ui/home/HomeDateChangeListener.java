/*
 * Takes a picked date as boxed year, month index and day, and publishes it to the fragment's view
 * model as a dash-separated string.
 */
package com.quavoro.calendar.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class HomeDateChangeListener implements Function3 {
    public final HomeCalendarFragment fragment;

    public HomeDateChangeListener(HomeCalendarFragment homeCalendarFragment) {
        this.fragment = homeCalendarFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object yearValue, Object monthValue, Object dayValue) {
        int year = ((Integer) yearValue).intValue();
        int monthIndex = ((Integer) monthValue).intValue();
        int day = ((Integer) dayValue).intValue();
        // The month index gets one added and nothing is padded, e.g. 2024, 2, 5 becomes
        // "2024-3-5".
        this.fragment.getCalendarVm().getSelectedDateLive().setValue(year + "-" + (monthIndex + 1) + "-" + day);
        return Unit.INSTANCE;
    }
}
