/*
 * Abstract grid of day cells that turns a click or long click on a day into a selection, a page
 * change and listener calls, and draws rowCount rows of seven cells taken from items. Both
 * handlers reject a day in the same order: view disabled, no day hit, select mode 1 with a day
 * outside the current month, disabled day, then day out of range. Only a day that passes every
 * check changes selectedIndex. onDraw walks the cells, drawDay paints one cell, and subclasses
 * supply the three abstract paint steps.
 */
package com.quavoro.calendar.ui.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public abstract class DayRenderView extends CalendarBaseView {

    public DayRenderView(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        if (!enabled) return;
        CalendarDay index = getIndex();
        if (index == null) return;
        if (calendarView.getSelectMode() == 1 && !index.isInCurrentMonth()) return;
        // A disabled day goes only to innerSelectListener, which is called without a null check,
        // and it is never selected.
        if (isDisabled(index)) {
            calendarView.innerSelectListener.onCalendarInnerSelect(index, true);
            return;
        }
        if (!isInRange(index)) {
            if (calendarView.selectListener != null) {
                calendarView.selectListener.onCalendarOutOfRange(index);
            }
            return;
        }
        // indexOf gives the day's position in items, or -1 if the day is absent.
        selectedIndex = items.indexOf(index);
        if (!index.isInCurrentMonth() && viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            // A day outside the current month in the first row (index 0 to 6) moves one page back,
            // and any later one moves a page forward: index 3 on page 5 goes to page 4, and index
            // 38 goes to page 6.
            currentItem = selectedIndex < 7 ? currentItem - 1 : currentItem + 1;
            viewPager.setCurrentItem(currentItem);
        }
        if (calendarView.clickListener != null) {
            calendarView.clickListener.onCalendarClick(index, true);
        }
        // A current-month day scrolls by its position in items; any other day scrolls by a date
        // built with the week start.
        if (pageAdapter != null) {
            if (index.isInCurrentMonth()) {
                pageAdapter.scrollToPosition(items.indexOf(index));
            } else {
                pageAdapter.scrollToDate(CalendarUtil.toCalendar(index, calendarView.getWeekStart()));
            }
        }
        if (calendarView.selectListener != null) {
            calendarView.selectListener.onCalendarSelect(index, true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rowCount == 0) return;
        // Integer division: width 1080 with paddings 20 and 20 gives 1040 / 7 = 148, leaving 4
        // pixels unused.
        cellWidth = (getWidth() - calendarView.getLeftPadding() - calendarView.getRightPadding()) / 7;
        updateLayout();
        int maxCell = rowCount * 7;
        int index = 0;
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < 7; j++) {
                // Each cell is fetched before any mode check, so items must hold at least rowCount
                // × 7 days.
                CalendarDay day = items.get(index);
                if (calendarView.getSelectMode() == 1) {
                    // in this mode only days of the current month are drawn
                    if (index > items.size() - hiddenCount) return;
                    if (day.isInCurrentMonth()) {
                        drawDay(canvas, day, i, j, index);
                    }
                } else {
                    if (calendarView.getSelectMode() == 2 && index >= maxCell) return;
                    drawDay(canvas, day, i, j, index);
                }
                index++;
            }
        }
    }

    private void drawDay(Canvas canvas, CalendarDay day, int i, int j, int index) {
        // j 2, cellWidth 148 and left padding 20 give x 316; y adds no top padding.
        int x = j * cellWidth + calendarView.getLeftPadding();
        int y = i * cellHeight;
        setCellOffset(x, y);
        boolean isSelected = index == selectedIndex;
        boolean hasScheme = day.hasScheme();
        // A selected scheme day draws its selected background first and gets scheme text only if
        // that call returns true; an unselected scheme day always gets the text.
        if (hasScheme) {
            boolean drawSchemeCircle = false;
            if (isSelected) {
                drawSchemeCircle = drawSelectedBackground(canvas, day, x, y, true);
            }
            if (drawSchemeCircle || !isSelected) {
                // A scheme color of 0 falls back to the default scheme color.
                paint.setColor(day.getSchemeColor() != 0 ? day.getSchemeColor() : calendarView.getDefaultSchemeColor());
                drawText(canvas, day, x, y);
            }
        } else if (isSelected) {
            drawSelectedBackground(canvas, day, x, y, false);
        }

        drawDayContent(canvas, day, x, y, hasScheme, isSelected);
    }

    /**
     * Returns false, leaving the event unconsumed, when there is no listener, the view is
     * disabled, no day is hit, a mode-1 day lies outside the month, or the day is disabled; other
     * paths return true.
     */
    @Override
    public boolean onLongClick(View v) {
        if (calendarView.longClickListener == null) return false;
        if (!enabled) return false;
        CalendarDay index = getIndex();
        if (index == null) return false;
        if (calendarView.getSelectMode() == 1 && !index.isInCurrentMonth()) return false;
        if (isDisabled(index)) {
            calendarView.innerSelectListener.onCalendarInnerSelect(index, true);
            return false;
        }
        if (!isInRange(index)) {
            if (calendarView.longClickListener != null) {
                calendarView.longClickListener.onCalendarLongClickOutOfRange(index);
            }
            return true;
        }
        // Long-click-only mode reports the day without changing selection, page or scroll.
        if (calendarView.isLongClickOnly()) {
            if (calendarView.longClickListener != null) {
                calendarView.longClickListener.onCalendarLongClick(index);
            }
            return true;
        }
        // Otherwise the same selection, paging and scroll steps as onClick run, then the long
        // click is reported and the view is redrawn.
        selectedIndex = items.indexOf(index);
        if (!index.isInCurrentMonth() && viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            currentItem = selectedIndex < 7 ? currentItem - 1 : currentItem + 1;
            viewPager.setCurrentItem(currentItem);
        }
        if (calendarView.clickListener != null) {
            calendarView.clickListener.onCalendarClick(index, true);
        }
        if (pageAdapter != null) {
            if (index.isInCurrentMonth()) {
                pageAdapter.scrollToPosition(items.indexOf(index));
            } else {
                pageAdapter.scrollToDate(CalendarUtil.toCalendar(index, calendarView.getWeekStart()));
            }
        }
        if (calendarView.selectListener != null) {
            calendarView.selectListener.onCalendarSelect(index, true);
        }
        if (calendarView.longClickListener != null) {
            calendarView.longClickListener.onCalendarLongClick(index);
        }
        invalidate();
        return true;
    }

    /**
     * Called only for selected cells; for scheme days its result decides whether drawText follows.
     */
    protected abstract boolean drawSelectedBackground(Canvas canvas, CalendarDay day, int x, int y, boolean hasScheme);

    protected abstract void drawText(Canvas canvas, CalendarDay day, int x, int y);

    protected abstract void drawDayContent(Canvas canvas, CalendarDay day, int x, int y, boolean hasScheme, boolean isSelected);
}
