/*
 * Wraps the job_cmpus_calendar_empty layout, whose root FrameLayout is the only view held; inflate
 * casts it directly, with no bind step and no ID lookups.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.R;

public final class JobCmpusCalendarEmptyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public JobCmpusCalendarEmptyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

  /**
   * Only this three-argument form exists, and a true attachToParent needs a non-null parent for
   * addView.
   */
  @NonNull
  public static JobCmpusCalendarEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_cmpus_calendar_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws ClassCastException if the layout's top element is not a FrameLayout.
    return new JobCmpusCalendarEmptyBinding((FrameLayout) root);
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
