/*
 * Binds a fragment layout whose root is a LinearLayoutCompat containing a CalendarView, a
 * ShapeTextView and a ViewPager2. inflate produces the root view and passes it to bind, which can
 * also be called on a view inflated elsewhere. bind resolves the three children in the order
 * calendar view, text view, pager, and throws a NullPointerException naming the first missing
 * resource.
 */
package com.quavoro.calendar.databinding;

import com.quavoro.calendar.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.calendar.ui.calendarview.CalendarView;
import com.quavoro.shape.widget.ShapeTextView;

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
     * Stores references only and performs no checks, so callers other than bind need to pass
     * non-null views from the same layout.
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

  @NonNull
  public static CalendarFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it without attaching;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.calendar_fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarViewV = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewV == null) {
        break missingId;
      }
      id = R.id.shape_text_view;
      ShapeTextView shapeTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextViewV == null) {
        break missingId;
      }
      id = R.id.view_pager;
      // A type mismatch under any ID surfaces as ClassCastException at the assignment, since the
      // generic result is cast to the declared variable type.
      ViewPager2 viewPagerV = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerV == null) {
        break missingId;
      }
      return new CalendarFragmentDetailBinding((LinearLayoutCompat) rootView, calendarViewV, shapeTextViewV, viewPagerV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
