/*
 * Draws a filled triangle 12dp wide and 7dp tall that points downward, at a fixed size whatever
 * the layout asks for. setColor changes the paint colour and redraws.
 */
package com.quavoro.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ArrowView extends View {
    public final int arrowHeight;
    public final int arrowWidth;
    public final Path arrowPath;
    public final Paint paint;

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.arrowWidth = SizeUtils.dp2px(context, 12f);
        this.arrowHeight = SizeUtils.dp2px(context, 7f);
        this.arrowPath = new Path();  // 实例化
        // The flat top edge runs along y=0 and the tip sits at the bottom centre, so the arrow
        // points down.
        this.arrowPath.moveTo(0f, 0f);  // 向箭头原点位
        this.arrowPath.lineTo(((float)this.arrowWidth), 0f);  // 绘制箭头上底边
        this.arrowPath.lineTo(((float)this.arrowWidth) / 2f, ((float)this.arrowHeight));  // 绘制一边
        this.arrowPath.close();  // 闭合箭头路径
        this.paint = new Paint();
        this.paint.setAntiAlias(true);  // 抗锯齿
        this.paint.setStrokeWidth(1f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawPath(this.arrowPath, this.paint);
    }

    @Override
    public final void onMeasure(int aMeasureSpec, int aMeasureSpec1) {
        // Both measure specs are ignored, so the parent cannot stretch or shrink the arrow.
        this.setMeasuredDimension(this.arrowWidth, this.arrowHeight);
    }

    public void setColor(int color) {
        this.paint.setColor(color);
        this.invalidate();
    }
}
