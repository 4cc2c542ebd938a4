/*
 * Kotlin no-argument action that moves the alumni ViewPager to page 0 or page 1 with a smooth
 * scroll, then returns Unit.
 */
package com.quavoro.alumni.ui.alumni;

import com.quavoro.alumni.databinding.AlActivityAlumniBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabSelectAction implements Function0 {
    // index of the page to show
    public final int tabIndex;
    public final AlActivityAlumniBinding binding;

    public TabSelectAction(AlActivityAlumniBinding alActivityAlumniBinding, int tabIndex) {
        this.tabIndex = tabIndex;
        this.binding = alActivityAlumniBinding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AlActivityAlumniBinding alActivityAlumniBinding = this.binding;
        // Index 0 targets page 0 and every other value targets page 1; for example 3 still shows
        // page 1.
        switch (this.tabIndex) {
            case 0:
                // Skips setCurrentItem when that page is already showing, so repeated calls start
                // no redundant scroll.
                if (alActivityAlumniBinding.viewPager.getCurrentItem() != 0) {
                    alActivityAlumniBinding.viewPager.setCurrentItem(0, true);
                    break;
                }
                break;
            default:
                if (alActivityAlumniBinding.viewPager.getCurrentItem() != 1) {
                    alActivityAlumniBinding.viewPager.setCurrentItem(1, true);
                    break;
                }
                break;
        }
        return unit;
    }
}
