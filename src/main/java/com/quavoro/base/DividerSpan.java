/*
 * Takes up dividerWidth plus a margin on each side within the text and draws a vertical line,
 * dividerWidth thick, in that space. The line is centred vertically when the text line is taller
 * than dividerHeight, and otherwise spans the full line height.
 */
package com.quavoro.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 用来绘制一条竖线，width: 宽度
 *
 *         height: 高度
 *
 */

public class DividerSpan extends ReplacementSpan {

    private int dividerColor;
    /**
     * Line length in pixels, used only when the text line is taller than this value.
     */
    private int dividerHeight;
    private int dividerWidth;
    /**
     * Blank space in pixels on each side of the line, counted twice in getSize.
     */
    private int margin;

    public DividerSpan(@ColorInt int dividerColor, int dividerHeight, int dividerWidth, int margin) {
        this.dividerColor = dividerColor;
        this.dividerHeight = dividerHeight;
        this.dividerWidth = dividerWidth;
        this.margin = margin;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The save and restore pair undoes the translate below; the paint colour and stroke width
        // set here stay on the paint afterwards.
        canvas.save();

        paint.setColor(dividerColor);
        // 利用宽度作为线宽
        paint.setStrokeWidth(dividerWidth);

        // Moves the origin to the span's left edge, so the x positions below are measured from
        // where the span starts.
        canvas.translate(x, 0);

        // 行高大于分割线高度时居中绘制，否则画满整行高度
        if ((bottom - top) > dividerHeight) {
            // dividerWidth / 2 is integer division, so margin 4 and width 3 give x = 4 + 1 = 5.
            float startX = margin + dividerWidth / 2;
            // Example: top 10 and bottom 50 give a centre of 30, so a dividerHeight of 20 draws
            // from 20 to 40.
            float spaceY = (int) ((bottom - top) / 2f + top);
            float startY = spaceY - dividerHeight / 2f;
            float stopY = spaceY + dividerHeight / 2f;
            canvas.drawLine(startX, startY, margin + dividerWidth / 2, stopY, paint);
        } else {
            canvas.drawLine(margin + dividerWidth / 2, top, margin + dividerWidth / 2, bottom, paint);
        }

        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Width reserved in the text; fm is left unchanged, so the line height is not affected.
        return dividerWidth + (margin * 2);
    }
}
