/*
 * Sets the fragment's filter header background to white, with its opacity taken from a float
 * fraction passed as the first argument. It returns Unit so it can serve as a Kotlin two-argument
 * callback.
 */
package com.quavoro.job.ui.home.campus;

import android.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CampusAlphaUpdater implements Function2 {
    public final CampusRecruitmentFragment fragment;

    public CampusAlphaUpdater(CampusRecruitmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object alpha, Object color) {
        float alphaValue = (Float) alpha;
        // The fraction is scaled to 0..255 by truncation, so 0.5 gives 127. Values above 1.0 are
        // forced to 255 and negative results to 0.
        int tempColor = (int) (((float) 255) * alphaValue);
        // White background whose alpha follows the scroll fraction, clamped to 0..255
        this.fragment.getFilterHeaderBinding().headerLayout.setBackgroundColor(Color.argb(((double) alphaValue) > 1.0d ? 255 : tempColor < 0 ? 0 : tempColor, 255, 255, 255));
        return Unit.INSTANCE;
    }
}
