/*
 * Binds the hr_login_activity_manual_review layout to its submit button, status image, photo and
 * title bar under a LinearLayoutCompat root. inflate creates the tree, and bind finds the four
 * children, aborting with a NullPointerException that names the first one missing.
 */
package com.quavoro.hr.user.databinding;

import com.quavoro.hr.user.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.roundview.RoundImageView;

public final class HrLoginActivityManualReviewBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final AppPrimaryButton submitButton;
    public final AppCompatImageView statusImage;
    public final RoundImageView photoImage;
    public final CustomTitleBar titleBar;

    /**
     * Parameters match bind's lookup order after the root, so a new view needs a field, a
     * parameter and a lookup added in step.
     */
    public HrLoginActivityManualReviewBinding(LinearLayoutCompat linearLayoutCompat, AppPrimaryButton appPrimaryButton, AppCompatImageView appCompatImageView, RoundImageView roundImageView, CustomTitleBar customTitleBar) {
        this.rootLayout = linearLayoutCompat;
        this.submitButton = appPrimaryButton;
        this.statusImage = appCompatImageView;
        this.photoImage = roundImageView;
        this.titleBar = customTitleBar;
    }

  @NonNull
  public static HrLoginActivityManualReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginActivityManualReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attach and added afterwards, so bind gets the layout root rather than the
    // parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.hr_login_activity_manual_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginActivityManualReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so breaking out leaves it on the view that was not
    // found; for example, R.id.status_image when that image is absent.
    missingId: {
      id = R.id.submit_button;
      AppPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.status_image;
      AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.photo_image;
      RoundImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new HrLoginActivityManualReviewBinding((LinearLayoutCompat) rootView, submitButton, statusImage, photoImage, titleBar);
    }
    // Resolves the failing id to a resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootLayout;
    }
}
