/*
 * Replaces a run of text with a vertical line inside a slot that getSize makes twice
 * horizontalMargin plus strokeWidth wide, and draw places the line's x at the middle of that slot.
 * The line covers the full line height, or only minSpanHeight centred on it when the line is
 * taller.
 */
package com.quavoro.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class JobListDividerSpan extends ReplacementSpan {

    public final int color;

    public final int minSpanHeight;

    public final int strokeWidth;

    public final int horizontalMargin;

    public JobListDividerSpan(int color, int height, int width, int horizontalMargin) {
        super();
        this.color = color;
        this.minSpanHeight = height;
        this.strokeWidth = width;
        this.horizontalMargin = horizontalMargin;
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // save and restore keep the translate to this span's own drawing.
        canvas.save();

        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);

        canvas.translate(x, 0);

        // Example: top 0, bottom 40 and minSpanHeight 20 give centerY 20 and a line from y 10 to
        // 30; with bottom 15 the line runs from 0 to 15.
        int height = bottom - top;
        if (height > minSpanHeight) {
            int centerY = (int) (top + height / 2f);
            float stopY = centerY - minSpanHeight / 2f;
            float startY = centerY + minSpanHeight / 2f;
            canvas.drawLine(horizontalMargin + (float) strokeWidth / 2, stopY, horizontalMargin + (float) strokeWidth / 2, startY, paint);
        } else {
            canvas.drawLine(horizontalMargin + (float) strokeWidth / 2, top, horizontalMargin + (float) strokeWidth / 2, bottom, paint);
        }
        canvas.restore();
    }

    @Override
    public final int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return horizontalMargin * 2 + strokeWidth;
    }

}
