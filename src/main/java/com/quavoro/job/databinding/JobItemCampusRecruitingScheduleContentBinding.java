/*
 * Binds one schedule content section, a title and a LinearLayoutCompat container under a
 * LinearLayout root. The factories inflate R.layout.job_item_campus_recruiting_schedule_content
 * and delegate to bind. bind checks both children and throws on the first missing one, so a holder
 * it returns always has both fields set.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class JobItemCampusRecruitingScheduleContentBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final TextView title;

    public JobItemCampusRecruitingScheduleContentBinding(@NonNull LinearLayout rootView,
                                                         @NonNull LinearLayoutCompat container, @NonNull TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
    }

  @NonNull
  public static JobItemCampusRecruitingScheduleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemCampusRecruitingScheduleContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the returned root is the section itself.
    // Attaching by hand below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.job_item_campus_recruiting_schedule_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemCampusRecruitingScheduleContentBinding bind(@NonNull View rootView) {
    int id;
    // The checks run as container, then title. id is set before each check, so a break leaves the
    // ID to report. For example, a tree without title fails with a message ending in id/title.
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new JobItemCampusRecruitingScheduleContentBinding((LinearLayout) rootView, container, title);
    }
    // getResourceName renders the missing ID as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
