/*
 * Draws a bubble path in one colour and centred progress text in another, and sizes itself exactly
 * to the bubble dimensions. setProgress swaps the text and redraws.
 */
package com.quavoro.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class CircleBubbleView extends View {
    public int bubbleColor;
    public float bubbleHeight;
    public Path bubblePath;
    public float bubbleWidth;
    public Paint paint;
    public String progressText;
    public float textHeight;
    public int textColor;

    public CircleBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        // This only calls the superclass, so the paint, path, sizes and text must be set on the
        // public fields before the view is measured or drawn, as Indicator does.
        super(context, attrs, defStyleAttr);
    }

    @Override  // android.view.View
    public final void onDraw(Canvas canvas) {
        this.paint.setColor(this.bubbleColor);
        canvas.drawPath(this.bubblePath, this.paint);
        this.paint.setColor(this.textColor);
        canvas.drawText(this.progressText, this.bubbleWidth / 2f, this.bubbleHeight / 2f + this.textHeight / 4f, this.paint);
    }

    @Override  // android.view.View
    public final void onMeasure(int aMeasureSpec, int aMeasureSpec1) {
        this.setMeasuredDimension(((int)this.bubbleWidth), ((int)this.bubbleHeight));
    }

    public void setProgress(String progressText) {
        this.progressText = progressText;
        this.invalidate();
    }
}
