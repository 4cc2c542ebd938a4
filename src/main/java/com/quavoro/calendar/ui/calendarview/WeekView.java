/*
 * An abstract view for one week row, drawn with a fixed height. CalendarView fills items and
 * calendarView. onDraw splits the padded width into seven cells and, for each day, asks the
 * subclass to draw the selection, then the event mark, then the text on top. A tap maps its x to a
 * cell and calls calendarView.select, which refreshes items through showWeek. mItemWidth is set
 * only in onDraw, and the touch code relies on it.
 */
package com.quavoro.calendar.ui.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * One week of days, seven cells wide. A subclass draws each cell (the selection, the event mark, the number);
 * a tap on a cell selects that day in the calendar view.
 */
public abstract class WeekView extends View {
    protected final Paint mTextPaint = newPaint(0xFF333333);
    protected final Paint mCurMonthTextPaint = newPaint(0xFF333333);
    protected final Paint mSelectTextPaint = newPaint(Color.WHITE);
    protected final Paint mSchemePaint = newPaint(0xFFFF6A2A);
    protected final Paint mSelectedPaint = newPaint(0xFF2F6BFF);
    /** The width of one day's cell. */
    protected float mItemWidth;
    CalendarView calendarView;
    List<Calendar> items = Collections.emptyList();

    public WeekView(Context context) {
        super(context);
        // Only the three text paints get a size: 15 dp times density, so 45 px at density 3.
        float density = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(15 * density);
        mCurMonthTextPaint.setTextSize(15 * density);
        mSelectTextPaint.setTextSize(15 * density);
    }

    /**
     * All paints align text to CENTER. Subclasses get the cell's left x and add their own offset.
     */
    private static Paint newPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly 56 dp whatever the parent offers, for example 112 px at
        // density 2. The width is measured as usual.
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Computed while drawing, so before the first draw mItemWidth is 0 and taps are ignored by
        // the guard in onTouchEvent.
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        // Matching uses Calendar.equals (year, month and day). A selected day outside this week
        // marks no cell.
        Calendar selected = calendarView == null ? null : calendarView.getSelectedCalendar();
        for (int column = 0; column < items.size(); column++) {
            Calendar day = items.get(column);
            // The cell's left edge is truncated to int. With a width of 700 and no padding, column
            // 3 starts at 300.
            int x = (int) (getPaddingLeft() + column * mItemWidth);
            boolean isSelected = day.equals(selected);
            if (isSelected) onDrawSelected(canvas, day, x);
            if (day.getHasScheme()) onDrawScheme(canvas, day, x);
            onDrawText(canvas, day, x, day.getHasScheme(), isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming ACTION_DOWN keeps the gesture, so the matching ACTION_UP reaches this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && calendarView != null) {
            // Example: x 350, no padding and cells of 100 give index 3. The bounds check also
            // covers an items list shorter than seven, such as the initial empty list.
            int index = (int) ((event.getX() - getPaddingLeft()) / mItemWidth);
            if (index >= 0 && index < items.size()) {
                // select notifies the intercept listener first, then moves the selection and
                // redraws the week.
                calendarView.select(items.get(index));
                performClick();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawSelected(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
