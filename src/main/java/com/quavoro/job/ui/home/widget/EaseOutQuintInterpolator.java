package com.quavoro.job.ui.home.widget;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        // This computes 1 + (input-1)^5. For example, input=0 gives 0, input=0.5 gives 0.96875, and input=1 gives
        // 1.
        float shifted = input - 1.0f;
        return (shifted * shifted * shifted * shifted * shifted) + 1.0f;
    }
}
