/*
 * Drawable for a shadow that reports itself as translucent and only reacts to bounds changes when
 * the new bounds have a positive width and height.
 */
package com.quavoro.shape.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ShadowDrawable extends Drawable {

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawPath(null, null);
    }

    @Override
    public final void setAlpha(int alpha) {
        throw null;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw null;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, so whatever lies behind this drawable still shows
        // through.
        return -3;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Bounds that are empty or inverted, such as right equal to left, are skipped after the
        // parent update.
        if (bounds.right - bounds.left <= 0 || bounds.bottom - bounds.top <= 0) {
            return;
        }
        Math.abs(0);
        Math.abs(0);
        Math.abs(0);
        Math.abs(0);
        throw null;
    }
}
