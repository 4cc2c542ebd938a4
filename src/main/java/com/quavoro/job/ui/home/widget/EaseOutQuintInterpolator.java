package com.quavoro.job.ui.home.widget;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        // This computes 1 + (f-1)^5. For example, f=0 gives 0, f=0.5 gives 0.96875, and f=1 gives
        // 1.
        float f2 = f - 1.0f;
        return (f2 * f2 * f2 * f2 * f2) + 1.0f;
    }
}
