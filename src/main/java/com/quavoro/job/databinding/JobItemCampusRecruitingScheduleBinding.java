/*
 * Binds a campus recruiting schedule block made of an icon and a LinearLayoutCompat container
 * under a LinearLayout root. R.layout.job_item_campus_recruiting_schedule is inflated and passed
 * to bind. bind requires both children before it builds the holder, and throws with the missing
 * child's resource name otherwise.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class JobItemCampusRecruitingScheduleBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final ImageView icon;

    /**
     * The constructor takes icon before container, which is the reverse of the lookup order in
     * bind.
     */
    public JobItemCampusRecruitingScheduleBinding(@NonNull LinearLayout rootView,
                                                  @NonNull ImageView icon, @NonNull LinearLayoutCompat container) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
    }

  @NonNull
  public static JobItemCampusRecruitingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // This creates the block detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemCampusRecruitingScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the block's own root. If attachToParent is true, the block is
    // added below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.job_item_campus_recruiting_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemCampusRecruitingScheduleBinding bind(@NonNull View rootView) {
    int id;
    // container is checked first and icon second. The ID assigned just before each lookup is what
    // a break reports, for example a message ending in id/icon when only the icon is missing.
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The views are passed in the constructor's icon, container order. The root is cast to
      // LinearLayout.
      return new JobItemCampusRecruitingScheduleBinding((LinearLayout) rootView, icon, container);
    }
    // getResourceName turns the failing int ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
