/*
 * Binds a campus recruiting job row with an arrow image, a name and a description under a
 * LinearLayout root. R.layout.job_item_campus_recruiting_job is inflated and passed to bind. bind
 * resolves the three children or throws a NullPointerException naming the first missing one.
 * Callers read the widgets from the public fields.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class JobItemCampusRecruitingJobBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView name;

    public JobItemCampusRecruitingJobBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView arrow, @NonNull TextView desc,
                                             @NonNull TextView name) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.desc = desc;
        this.name = name;
    }

  @NonNull
  public static JobItemCampusRecruitingJobBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemCampusRecruitingJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated with false so the returned view is the row and not the parent. A later
    // addView runs only when requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.job_item_campus_recruiting_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemCampusRecruitingJobBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break carries the failing ID out of the block. For
    // example, if arrow and desc exist but name does not, the message ends in id/name.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed. The root must be a LinearLayout
      // for the cast to pass.
      return new JobItemCampusRecruitingJobBinding((LinearLayout) rootView, arrow, desc, name);
    }
    // getResourceName expands id into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
