/*
 * Draws an overlay that paints coverColor only into the parts of each corner that lie outside a
 * quarter circle of that corner's radius, and leaves the rest of the view transparent. Radii and
 * color come from XML attributes in the three-argument constructor or from the setters, and onDraw
 * reads them each time it runs. Each draw builds two full-size bitmaps, quarter-circle wedges and
 * corner squares. It then composites the squares over the wedges inside an offscreen layer.
 */
package com.quavoro.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import res.R;

public class CircularCoverView extends View {
    /**
     * Radii are in pixels. The 30 defaults are also the fallbacks given to getDimensionPixelSize
     * when an attribute is absent, because field initializers run after super() and before the
     * rest of the constructor body.
     */
    private int leftTopRadius      = 30;
    private int leftBottomRadius   = 30;
    private int rightTopRadius     = 30;
    private int rightBottomRadius  = 30;
    private int coverColor = 0xffeaeaea;
    /**
     * SRC_OUT keeps the source only where the destination is transparent and drops the
     * destination's color, which is what cuts the wedges out of the squares.
     */
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
    private Paint paint = new Paint();

    public CircularCoverView(Context context) {
        this(context,null,0);
    }

    /**
     * Paints a radius-by-radius square of coverColor at each corner. For example, radius 30 on a
     * 200x100 view gives the bottom-left square (0,70)-(30,100).
     */
    private Bitmap createCornerSquaresBitmap(int width, int height){
        Bitmap bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        Canvas cacheCanvas = new Canvas(bitmap);
        Paint cacheCanvasPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cacheCanvasPaint.setColor(coverColor);
        cacheCanvas.drawRect(new RectF(0,0,leftTopRadius,leftTopRadius),cacheCanvasPaint);
        cacheCanvas.drawRect(new RectF(0,getHeight()-leftBottomRadius,leftBottomRadius,getHeight()),cacheCanvasPaint);
        cacheCanvas.drawRect(new RectF(getWidth()-rightTopRadius,0,getWidth(),rightTopRadius),cacheCanvasPaint);
        cacheCanvas.drawRect(new RectF(getWidth()-rightBottomRadius,getHeight()-rightBottomRadius,getWidth(),getHeight()),cacheCanvasPaint);
        return bitmap;
    }

    private Bitmap createRoundedCornerBitmap(int width, int height){
        Bitmap bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
        Canvas cacheCanvas = new Canvas(bitmap);
        Paint cacheCanvasPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This color never shows, because SRC_OUT discards the destination color and uses only its
        // alpha.
        cacheCanvasPaint.setColor(0xffffcc44);
        // Angles run clockwise from 3 o'clock, so start 180, sweep 90 and useCenter true fill the
        // top-left quarter of a circle centered at (r,r). With r 30 the oval is (0,0)-(60,60).
        cacheCanvas.drawArc(new RectF(0,0,leftTopRadius*2,leftTopRadius*2),180,90,true,cacheCanvasPaint);
        cacheCanvas.drawArc(new RectF(0,getHeight()-leftBottomRadius*2,leftBottomRadius*2,getHeight()),90,90,true,cacheCanvasPaint);
        cacheCanvas.drawArc(new RectF(getWidth()-rightTopRadius*2,0,getWidth(),rightTopRadius*2),270,90,true,cacheCanvasPaint);
        cacheCanvas.drawArc(new RectF(getWidth()-rightBottomRadius*2,getHeight()-rightBottomRadius*2,getWidth(),getHeight()),0,90,true,cacheCanvasPaint);
        return bitmap;
    }

    /**
     * Parameter order is left-top, right-top, left-bottom, right-bottom. Values are pixels and are
     * read at the next onDraw.
     */
    public void setCornerRadii(int leftTopRadians,int rightTopRadians,int leftBottomRadians,int rightBottomRadians){
        leftTopRadius = leftTopRadians;
        rightTopRadius = rightTopRadians;
        leftBottomRadius = leftBottomRadians;
        rightBottomRadius = rightBottomRadians;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w=getWidth();
        int h=getHeight();
        // Bitmap.createBitmap throws for a zero width or height, so a view not yet laid out draws
        // nothing.
        if(w==0||h==0){
            return;
        }
        // The paint is a shared field, so it is reset on every draw to clear the xfermode and any
        // other state left by earlier calls.
        paint.reset();
        paint.setFilterBitmap(false);
        paint.setStyle(Paint.Style.FILL);
        // the corner squares are drawn with SRC_OUT over the arcs, so only the cover outside each arc remains
        int layerId=canvas.saveLayer(0,0,w,h,null, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(createRoundedCornerBitmap(w,h), 0, 0, paint);
        paint.setXfermode(xfermode);
        canvas.drawBitmap(createCornerSquaresBitmap(w,h),0,0, paint);
        // Cleared so that nothing else drawn with this paint is composited with SRC_OUT.
        paint.setXfermode(null);
        canvas.restoreToCount(layerId);
    }

    public void setCoverColor(@ColorInt int coverColor) {
        this.coverColor = coverColor;
    }

    public CircularCoverView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CircularCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularCoverView);
        // Dimensions are converted to whole pixels, and absent attributes keep the field defaults.
        leftTopRadius = typedArray.getDimensionPixelSize(R.styleable.CircularCoverView_leftTopRadius, leftTopRadius);
        leftBottomRadius = typedArray.getDimensionPixelSize(R.styleable.CircularCoverView_leftBottomRadius, leftBottomRadius);
        rightTopRadius = typedArray.getDimensionPixelSize(R.styleable.CircularCoverView_rightTopRadius, rightTopRadius);
        rightBottomRadius = typedArray.getDimensionPixelSize(R.styleable.CircularCoverView_rightBottomRadius, rightBottomRadius);
        coverColor = typedArray.getColor(R.styleable.CircularCoverView_coverColor, coverColor);
        // A TypedArray must be recycled after reading so the framework can reuse it.
        typedArray.recycle();
    }

}
