// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a container drawn as
// a rounded box with a small arrow on its top or bottom edge. Written from the app's callers.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    public enum Look { TOP, BOTTOM }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private final int arrowWidth;
    private final int arrowHeight;
    private final float cornerRadius;
    private int arrowRadius;
    private int arrowOffset = -1;
    private Look look = Look.TOP;

    public BubbleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        arrowWidth = (int) (12 * density);
        arrowHeight = (int) (7 * density);
        cornerRadius = 6 * density;
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        applyPadding();
    }

    /** Rounds the arrow's tip by this radius in pixels. */
    public void setArrowRadius(int radius) {
        arrowRadius = radius;
        invalidate();
    }

    public void setLook(Look look) {
        this.look = look;
        applyPadding();
    }

    /** Where the arrow's tip sits, from the left edge; negative for the middle. */
    public void setArrowOffset(int offset) {
        arrowOffset = offset;
        invalidate();
    }

    private void applyPadding() {
        setPadding(0, look == Look.TOP ? arrowHeight : 0, 0, look == Look.BOTTOM ? arrowHeight : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        box.set(0, look == Look.TOP ? arrowHeight : 0, w, look == Look.BOTTOM ? h - arrowHeight : h);
        canvas.drawRoundRect(box, cornerRadius, cornerRadius, paint);
        float tip = arrowOffset < 0 ? w / 2f : Math.max(cornerRadius + arrowWidth / 2f,
                Math.min(arrowOffset, w - cornerRadius - arrowWidth / 2f));
        path.reset();
        if (look == Look.TOP) {
            path.moveTo(tip - arrowWidth / 2f, box.top);
            path.lineTo(tip, 0);
            path.lineTo(tip + arrowWidth / 2f, box.top);
        } else {
            path.moveTo(tip - arrowWidth / 2f, box.bottom);
            path.lineTo(tip, h);
            path.lineTo(tip + arrowWidth / 2f, box.bottom);
        }
        path.close();
        paint.setPathEffect(arrowRadius > 0 ? new CornerPathEffect(arrowRadius) : null);
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
    }
}
