/*
 * Lazy value source for a CalendarViewItem. Selector 0 gives two density-independent pixels
 * converted to pixels, and any other selector gives the item's corner radii from buildCornerRadii.
 */
package com.quavoro.calendar.ui.home.widget;

import kotlin.jvm.functions.Function0;

public final class CalendarItemSizeSupplier implements Function0 {
    public final int selector;
    public final CalendarViewItem item;

    public CalendarItemSizeSupplier(CalendarViewItem calendarViewItem, int i) {
        this.selector = i;
        this.item = calendarViewItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CalendarViewItem calendarViewItem = this.item;
        switch (this.selector) {
            case 0:
                int i = CalendarViewItem.defaultType;
                // Density scales the 2, e.g. density 3.0 gives 6.0 px, returned boxed as a Float.
                return Float.valueOf(2 * calendarViewItem.getContext().getResources().getDisplayMetrics().density);
            default:
                return CalendarViewItem.buildCornerRadii(calendarViewItem);
        }
    }
}
