/*
 * Wraps the job_campus_calendar_foot layout, whose top element is itself a ShapeTextView with no
 * child views to bind. inflate creates the view and passes it to bind, which only casts the root
 * and so cannot fail on a missing ID.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class JobCampusCalendarFootBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootView;

    public JobCampusCalendarFootBinding(@NonNull ShapeTextView rootView) {
        this.rootView = rootView;
    }

  @NonNull
  public static JobCampusCalendarFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; there is no two-argument overload here.
   */
  @NonNull
  public static JobCampusCalendarFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_campus_calendar_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCampusCalendarFootBinding bind(@NonNull View rootView) {
    {
      // Throws ClassCastException if the given view is not a ShapeTextView; no ID lookup or null
      // check happens.
      return new JobCampusCalendarFootBinding((ShapeTextView) rootView);
    }
  }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
