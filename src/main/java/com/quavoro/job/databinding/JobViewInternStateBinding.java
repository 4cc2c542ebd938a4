/*
 * Binds the job_view_intern_state layout, a LinearLayoutCompat root whose children are not
 * referenced. Inflation ends in the three-argument inflate, which attaches on request and calls
 * bind.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class JobViewInternStateBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;

    public JobViewInternStateBinding(LinearLayoutCompat rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayoutCompat, so callers need no cast.
     */
    public final LinearLayoutCompat getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobViewInternStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobViewInternStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobViewInternStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_view_intern_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobViewInternStateBinding bind(@NonNull View rootView) {
    {
      // bind does no ID lookups, so it cannot report a missing view. A root of another type fails
      // this cast with ClassCastException.
      return new JobViewInternStateBinding((LinearLayoutCompat) rootView);
    }
  }
}
