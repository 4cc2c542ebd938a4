/*
 * Draws a run of text as a filled rounded label inside a line of text. getSize measures the text
 * plus horizontal padding and stores that width, and draw later uses the stored width for the
 * background, so draw depends on getSize having run first for the same text. All sizes are fixed
 * dp values, converted to pixels once when the class loads.
 */
package com.quavoro.community.util;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class CommunityLabelSpan extends ReplacementSpan {
    public static final int BASELINE_OFFSET;
    public static final int CORNER_RADIUS;
    public static final int HEIGHT;
    public static final int PADDING_HORIZONTAL;
    public static final int TEXT_PADDING_LEFT;
    public static final int TEXT_SIZE;
    public static final int TOP_OFFSET;
    public final int backgroundColor;
    public final int textColor;
    /**
     * Written by getSize and read by draw; if one instance is reused for different text, draw uses
     * the width from the last measurement.
     */
    public float width;

    static {
        int dpToPx;
        int dpToPx2;
        int dpToPx3;
        int dpToPx4;
        int dpToPx5;
        int dpToPx6;
        int dpToPx7;
        // These are computed with the system display density when the class loads, so the pixel
        // sizes do not follow a later density change.
        dpToPx = dpToPx(14.0f);
        TEXT_SIZE = dpToPx;
        dpToPx2 = dpToPx(20.0f);
        HEIGHT = dpToPx2;
        dpToPx3 = dpToPx(11.0f);
        PADDING_HORIZONTAL = dpToPx3;
        dpToPx4 = dpToPx(1.0f);
        TOP_OFFSET = dpToPx4;
        dpToPx5 = dpToPx(2.0f);
        CORNER_RADIUS = dpToPx5;
        dpToPx6 = dpToPx(5.5f);
        TEXT_PADDING_LEFT = dpToPx6;
        dpToPx7 = dpToPx(1.0f);
        BASELINE_OFFSET = dpToPx7;
    }

    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel. At density 2.75, 14 dp gives 38.5 + 0.5 = 39 px, and 5.5 dp
        // gives 15.125 + 0.5, which truncates to 15 px.
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    public CommunityLabelSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        // The background is drawn in a frame shifted down to the line top plus TOP_OFFSET, so its
        // rectangle spans 0 to HEIGHT there; save and restore keep the shift to the background.
        canvas.translate(0.0f, top + TOP_OFFSET);
        paint.setColor(this.backgroundColor);
        // The text size set on the shared paint here stays in effect for the text draw below, so
        // the label text uses TEXT_SIZE whatever the surrounding text's size.
        paint.setTextSize(TEXT_SIZE);
        RectF rectF = new RectF(x, 0.0f, this.width + x, HEIGHT);
        float cornerRadius = CORNER_RADIUS;
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        canvas.restore();
        canvas.save();
        paint.setColor(this.textColor);
        // The earlier shift was undone, so the text is offset from the original frame: right by
        // TEXT_PADDING_LEFT, and BASELINE_OFFSET above the line baseline.
        canvas.translate(TEXT_PADDING_LEFT, 0.0f);
        canvas.drawText(text, start, end, x, y - BASELINE_OFFSET, paint);
        canvas.restore();
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // For example, text measuring 40 px with 30 px of padding gives a width of 70, which is
        // returned truncated to an int.
        this.width = paint.measureText(text, start, end) + PADDING_HORIZONTAL;
        if (fm != null) {
            // Filling fm with the paint's own metrics keeps the line height the same as it would
            // be for plain text.
            paint.getFontMetricsInt(fm);
        }
        return (int) this.width;
    }
}
