// Stand-in for the zhpan IndicatorView library (com.zhpan.indicator), which no registry serves: a
// row of sliders (dots, or rounded bars) with the current page's slider wider and coloured; it
// slides along as the pager moves unless the slide mode is 0. Written from the app's callers.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zhpan.indicator.base.BaseIndicatorView;

/**
 * Draws a row of page sliders from the options the base view holds, which its pager callbacks
 * update. onMeasure sizes the row as (n - 1) × (normal width + gap) + checked width; 3 pages at
 * 8px with an 8px gap give 40px plus padding. onDraw paints the other pages' sliders first, then
 * the checked one on top, shifted by slideProgress of one step but never past the last page.
 */
public class IndicatorView extends BaseIndicatorView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        options.sliderGap = 8 * density;
        options.normalSliderWidth = 8 * density;
        options.checkedSliderWidth = 8 * density;
    }

    public float dp2px(int dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public float getSliderGap() { return options.sliderGap; }
    public void setSliderGap(float gap) { options.sliderGap = gap; }
    public int getIndicatorStyle() { return options.indicatorStyle; }
    public void setIndicatorStyle(int style) { options.indicatorStyle = style; }
    public int getSlideMode() { return options.slideMode; }
    public void setSlideMode(int mode) { options.slideMode = mode; }
    public float getNormalSliderWidth() { return options.normalSliderWidth; }
    public void setNormalSliderWidth(float width) { options.normalSliderWidth = width; }
    public float getCheckedSliderWidth() { return options.checkedSliderWidth; }
    public void setCheckedSliderWidth(float width) { options.checkedSliderWidth = width; }
    public float getSliderHeight() { return options.sliderHeight; }
    public void setSliderHeight(float height) { options.sliderHeight = height; }
    public int getNormalSliderColor() { return options.normalSliderColor; }
    public void setNormalSliderColor(int color) { options.normalSliderColor = color; }
    public int getCheckedSliderColor() { return options.checkedSliderColor; }
    public void setCheckedSliderColor(int color) { options.checkedSliderColor = color; }

    private boolean dots() {
        return options.indicatorStyle == 0;
    }

    private float barHeight() {
        if (dots()) {
            return Math.max(options.normalSliderWidth, options.checkedSliderWidth);
        }
        return options.sliderHeight > 0 ? options.sliderHeight : options.normalSliderWidth / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = options.pageSize;
        float width = n <= 0 ? 0 : (n - 1) * (options.normalSliderWidth + options.sliderGap) + options.checkedSliderWidth;
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(barHeight()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = options.pageSize;
        if (n <= 0) {
            return;
        }
        float normal = options.normalSliderWidth;
        float checked = options.checkedSliderWidth;
        float gap = options.sliderGap;
        float height = barHeight();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2f;
        float x = getPaddingLeft();
        int current = options.currentPosition;
        // The other pages' sliders.
        paint.setColor(options.normalSliderColor);
        for (int i = 0; i < n; i++) {
            float w = i == current ? checked : normal;
            if (i != current) {
                drawSlider(canvas, x, top, w, height);
            }
            x += w + gap;
        }
        // The checked slider, moved towards the next page by the scroll progress.
        float start = getPaddingLeft() + current * (normal + gap);
        float step = normal + gap;
        float progress = options.slideMode == 0 ? 0f : options.slideProgress;
        if (current == n - 1 && progress > 0) {
            progress = 0f;
        }
        paint.setColor(options.checkedSliderColor);
        drawSlider(canvas, start + step * progress, top, checked, height);
    }

    private void drawSlider(Canvas canvas, float left, float top, float width, float height) {
        rect.set(left, top, left + width, top + height);
        float radius = dots() ? width / 2 : height / 2;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
