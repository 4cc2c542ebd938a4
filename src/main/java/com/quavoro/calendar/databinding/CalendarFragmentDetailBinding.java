package com.quavoro.calendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.calendar.ui.calendarview.CalendarView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binds the detail fragment layout, with rootLayout as its root view.
 */
public final class CalendarFragmentDetailBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final ShapeTextView shapeTextView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Each parameter has a distinct type, so an argument in the wrong position fails to compile.
     */
    public CalendarFragmentDetailBinding(@NonNull LinearLayoutCompat rootView, @NonNull CalendarView calendarView,
                                         @NonNull ShapeTextView shapeTextView, @NonNull ViewPager2 viewPager) {
        super();
        this.rootLayout = rootView;
        this.calendarView = calendarView;
        this.shapeTextView = shapeTextView;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
