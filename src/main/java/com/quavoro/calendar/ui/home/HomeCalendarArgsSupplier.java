/*
 * Lazily supplies values from a HomeCalendarFragment's arguments. The selector picks the "year"
 * int, the "month" int, or a view model factory built from both. requireArguments throws
 * IllegalStateException if the fragment has no arguments, so invoke must run only once they are
 * set.
 */
package com.quavoro.calendar.ui.home;

import kotlin.jvm.functions.Function0;

public final class HomeCalendarArgsSupplier implements Function0 {
    public final int selector;
    public final HomeCalendarFragment fragment;

    public HomeCalendarArgsSupplier(HomeCalendarFragment homeCalendarFragment, int selector) {
        this.selector = selector;
        this.fragment = homeCalendarFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return Integer.valueOf(this.fragment.requireArguments().getInt("year"));
            case 1:
                return Integer.valueOf(this.fragment.requireArguments().getInt("month"));
            // Any selector other than 0 or 1 yields the factory.
            default:
                return HomeCalendarViewModel.Companion.factory(this.fragment.requireArguments().getInt("year"), this.fragment.requireArguments().getInt("month"));
        }
    }
}
