package com.quavoro.calendar.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class HomeDateChangeListener implements Function3 {
    public final HomeCalendarFragment fragment;

    public HomeDateChangeListener(HomeCalendarFragment homeCalendarFragment) {
        this.fragment = homeCalendarFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        int intValue3 = ((Integer) obj3).intValue();
        this.fragment.getCalendarVm().getSelectedDateLive().setValue(intValue + "-" + (intValue2 + 1) + "-" + intValue3);
        return Unit.INSTANCE;
    }
}
