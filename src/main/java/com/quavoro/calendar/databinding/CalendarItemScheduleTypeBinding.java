/*
 * Binds a single-view layout whose root is itself the ShapeTextView, so the binding holds one
 * field and getRoot returns it. inflate passes the inflated root to bind, which only casts it.
 */
package com.quavoro.calendar.databinding;

import com.quavoro.calendar.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class CalendarItemScheduleTypeBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView typeTextView;

    public CalendarItemScheduleTypeBinding(@NonNull ShapeTextView rootView) {
        super();
        this.typeTextView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return typeTextView;
    }

  @NonNull
  public static CalendarItemScheduleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemScheduleTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws.
    View root = inflater.inflate(R.layout.calendar_item_schedule_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemScheduleTypeBinding bind(@NonNull View rootView) {
    // No child lookups run, so there is no missing-view error; a root of another class throws
    // ClassCastException instead.
    return new CalendarItemScheduleTypeBinding((ShapeTextView) rootView);
  }
}
