/*
 * Binds the job_dialog_complete_personal_info layout. inflate expands it detached, optionally adds
 * it to the parent, and passes the root to bind. bind looks up the confirm button and then the
 * badge image, stopping at the first null lookup to throw a NullPointerException naming that
 * resource. When both are found, it casts the root to ShapeLinearLayout and stores the views in
 * final fields.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.job.R;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class JobDialogCompletePersonalInfoBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppPrimaryButton confirmButton;

  @NonNull
  public final ImageView badgeImage;

  private JobDialogCompletePersonalInfoBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppPrimaryButton confirmButton, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDialogCompletePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root stays detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDialogCompletePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_dialog_complete_personal_info, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDialogCompletePersonalInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing id for the error message.
      id = R.id.confirm_button;
      AppPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The badgeImage field is bound from personal_info_badge_image, so a missing view is
      // reported under that resource name, not the field's name.
      id = R.id.personal_info_badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ShapeLinearLayout; another root type throws
      // ClassCastException.
      return new JobDialogCompletePersonalInfoBinding((ShapeLinearLayout) rootView, confirmButton,
          badgeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
