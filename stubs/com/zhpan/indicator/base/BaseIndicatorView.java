// Stand-in for the zhpan IndicatorView library (com.zhpan.indicator), which no registry serves: a
// page indicator's state (page count, current page, how far the pager has moved to the next one)
// driven by the pager's events. Written from the app's callers: onPageScrolled(offset, position) is
// the scroll event without pixels, notifyDataChanged() redraws after the page count changed.
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.option.IndicatorOptions;

public class BaseIndicatorView extends View {

    protected final IndicatorOptions options = new IndicatorOptions();

    public BaseIndicatorView(Context context) {
        this(context, null);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorOptions getIndicatorOptions() {
        return options;
    }

    public int getPageSize() {
        return options.pageSize;
    }

    public void setPageSize(int pageSize) {
        options.pageSize = pageSize;
    }

    public int getCurrentPosition() {
        return options.currentPosition;
    }

    public void setCurrentPosition(int position) {
        options.currentPosition = position;
    }

    public void setSlideProgress(float progress) {
        options.slideProgress = progress;
    }

    /** Redraws for the current settings and page count. */
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolled(positionOffset, position);
    }

    public void onPageScrolled(float positionOffset, int position) {
        int size = options.pageSize;
        if (size <= 0 || options.slideMode == 0) {
            return;
        }
        options.currentPosition = position % size;
        options.slideProgress = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        int size = options.pageSize;
        if (size <= 0) {
            return;
        }
        options.currentPosition = position % size;
        if (options.slideMode == 0) {
            options.slideProgress = 0f;
        }
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
    }
}
