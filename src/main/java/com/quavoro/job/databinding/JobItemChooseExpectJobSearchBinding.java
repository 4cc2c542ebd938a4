/*
 * Binds a job search row showing a city and a type, two TextViews under a LinearLayout root. The
 * inflate overloads load R.layout.job_item_choose_expect_job_search and delegate to bind. bind
 * resolves both children in order and throws on the first one missing.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class JobItemChooseExpectJobSearchBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView city;

    @NonNull
    public final TextView type;

    public JobItemChooseExpectJobSearchBinding(@NonNull LinearLayout rootView,
                                               @NonNull TextView city, @NonNull TextView type) {
        this.rootView = rootView;
        this.city = city;
        this.type = type;
    }

  @NonNull
  public static JobItemChooseExpectJobSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemChooseExpectJobSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with false so the returned view is the row. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.job_item_choose_expect_job_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemChooseExpectJobSearchBinding bind(@NonNull View rootView) {
    int id;
    // city is checked before type. id holds the current ID, so a missing type gives a message
    // ending in id/type.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new JobItemChooseExpectJobSearchBinding((LinearLayout) rootView, city, type);
    }
    // getResourceName maps the failing ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
