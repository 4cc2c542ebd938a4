/*
 * Wraps the job_view_competitive_analyze_container layout, whose root is a RelativeLayout and
 * whose children are not referenced. Inflation goes through the three-argument inflate, which
 * attaches on request and calls bind.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class JobViewCompetitiveAnalyzeContainerBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public JobViewCompetitiveAnalyzeContainerBinding(RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobViewCompetitiveAnalyzeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobViewCompetitiveAnalyzeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobViewCompetitiveAnalyzeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so that root is the RelativeLayout itself. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.job_view_competitive_analyze_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobViewCompetitiveAnalyzeContainerBinding bind(@NonNull View rootView) {
    {
      // bind performs no child lookups, so it never raises the missing-view NullPointerException.
      // A rootView that is not a RelativeLayout throws ClassCastException here.
      return new JobViewCompetitiveAnalyzeContainerBinding((RelativeLayout) rootView);
    }
  }
}
