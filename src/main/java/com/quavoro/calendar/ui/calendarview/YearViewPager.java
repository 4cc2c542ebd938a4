/*
 * Pages through years from the delegate's minimum to maximum year, one page per year, each page a
 * YearRecyclerView filled with that year's twelve months. setup must run before the pager takes
 * touches, because both touch handlers read calendarDelegate and the adapter count comes from
 * pageCount set there. Every page gets the shared delegate and whichever month-selected listener
 * is set when the page is built. Swiping works only while the delegate's yearViewScrollable flag
 * is true, and page changes jump without animation.
 */
package com.quavoro.calendar.ui.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public final class YearViewPager extends ViewPager {
    public static final int ZERO_POSITION = 0;

    /**
     * Supplies the year bounds, current date, week start and scroll flag; stays null until setup
     * runs.
     */
    public CalendarViewDelegate calendarDelegate;
    /**
     * Counts years inclusive of both bounds, e.g. minYear 1900 and maxYear 2100 give 201 pages.
     */
    public int pageCount;
    public YearRecyclerView.OnMonthSelectedListener monthSelectedListener;

    public YearViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebinds only pages that exist as children now; pages built later read the delegate when
     * instantiated. Every child is cast to YearRecyclerView, so any other child view would throw
     * ClassCastException.
     */
    public final void refreshAdapters() {
        for (int i = 0; i < getChildCount(); ++i) {
            YearRecyclerView yearRecyclerView = (YearRecyclerView) getChildAt(i);
            if (yearRecyclerView.getAdapter() != null) {
                yearRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // When the flag is false the superclass is never called, so drags on a page are not taken
        // over for paging.
        return calendarDelegate.yearViewScrollable && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false here leaves the event unconsumed, so no swipe starts.
        return calendarDelegate.yearViewScrollable && super.onTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument form always requests a jump without smooth scrolling.
        setCurrentItem(item, false);
    }

    public final void setOnMonthSelectedListener(YearRecyclerView.OnMonthSelectedListener monthSelectedListener) {
        // Pages already built keep the listener they were given; only pages instantiated
        // afterwards get this one.
        this.monthSelectedListener = monthSelectedListener;
    }

    public void setup(CalendarViewDelegate delegate) {
        calendarDelegate = delegate;
        pageCount = delegate.maxYear - delegate.minYear + 1;
        setAdapter(new PagerAdapter() {
            @Override
            public final int getCount() {
                return YearViewPager.this.pageCount;
            }

            @Override
            public final Object instantiateItem(ViewGroup container, int position) {
                // Each page is a fresh view that is added to the container and also returned as
                // the item key, which is why isViewFromObject compares by identity.
                YearRecyclerView yearRecyclerView = new YearRecyclerView(YearViewPager.this.getContext());
                container.addView(yearRecyclerView);
                yearRecyclerView.setup(calendarDelegate);
                yearRecyclerView.setOnMonthSelectedListener(monthSelectedListener);
                // Position is an offset from minYear, e.g. minYear 2000 at position 24 gives 2024.
                int year = position + calendarDelegate.minYear;
                java.util.Calendar calendar = java.util.Calendar.getInstance();
                // Each page lists the twelve months of one year
                for (int month = 1; month <= 12; month++) {
                    // java.util.Calendar months are zero-based, hence month - 1, while Month items
                    // keep months 1 to 12.
                    calendar.set(year, month - 1, 1);
                    Month monthItem = new Month();
                    CalendarUtil.getMonthStartOffset(year, month, yearRecyclerView.delegate.weekStart);
                    monthItem.month = month;
                    monthItem.year = year;
                    YearViewAdapter yearViewAdapter = yearRecyclerView.yearAdapter;
                    ArrayList monthList = yearViewAdapter.items;
                    // Months are appended to the page adapter's list in order, January first.
                    monthList.add(monthItem);
                    yearViewAdapter.notifyItemChanged(monthList.size());
                }
                return yearRecyclerView;
            }

            @Override
            public final int getItemPosition(Object object) {
                // PagerAdapter's default reports every page as unchanged, so existing pages are
                // not rebuilt; refreshAdapters updates their contents instead.
                return super.getItemPosition(object);
            }

            @Override
            public final boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public final void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes the addView done in instantiateItem when the pager drops an off-screen
                // page.
                container.removeView((View) object);
            }
        });
        // Must follow setAdapter. Opens on the current year, e.g. 2024 with minYear 1900 gives
        // page 124.
        setCurrentItem(calendarDelegate.currentDate.year - calendarDelegate.minYear);
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        if (Math.abs(getCurrentItem() - item) > 1) {
            super.setCurrentItem(item, false);
        } else {
            super.setCurrentItem(item, false);
        }
    }
}
