/*
 * Binds layout community_activity_personal_info_edit: a LinearLayout root with an info text, a
 * round avatar image, two shape text views, a primary submit button and a title bar. inflate and
 * bind produce the object, and getRoot returns the root. All six children are mandatory. bind
 * stops at the first one it cannot find and reports its resource name in a NullPointerException.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityActivityPersonalInfoEditBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final AppCompatTextView infoText;

    public final RoundImageView avatarImage;

    /**
     * primaryText and secondaryText share the ShapeTextView type, so only the IDs used in bind
     * keep them apart. Exchanging those IDs would compile and silently swap the fields.
     */
    public final ShapeTextView primaryText;

    public final ShapeTextView secondaryText;

    public final AppPrimaryButton submitButton;

    public final CustomTitleBar titleBar;

    public CommunityActivityPersonalInfoEditBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView, RoundImageView roundImageView, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, AppPrimaryButton appPrimaryButton, CustomTitleBar customTitleBar) {
        this.rootLayout = linearLayout;
        this.infoText = appCompatTextView;
        this.avatarImage = roundImageView;
        this.primaryText = shapeTextView;
        this.secondaryText = shapeTextView2;
        this.submitButton = appPrimaryButton;
        this.titleBar = customTitleBar;
    }

  @NonNull
  public static CommunityActivityPersonalInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityPersonalInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself. attachToParent leads to an explicit addView, so passing
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.community_activity_personal_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityPersonalInfoEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six lookups run in constructor-argument order. Each first stores its ID in id, so the
      // throw after the block can name it.
      id = R.id.info_text;
      AppCompatTextView infoTextFound = ViewBindings.findChildViewById(rootView, id);
      if (infoTextFound == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundImageView avatarImageFound = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageFound == null) {
        break missingId;
      }

      id = R.id.primary_text;
      ShapeTextView primaryTextFound = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextFound == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      ShapeTextView secondaryTextFound = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextFound == null) {
        break missingId;
      }

      // The result is assigned to an AppPrimaryButton variable, so a view of another type under
      // this ID would throw ClassCastException here.
      id = R.id.submit_button;
      AppPrimaryButton submitButtonFound = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonFound == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBarFound = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFound == null) {
        break missingId;
      }
      // A ClassCastException replaces the missing-view error if the root is not a LinearLayout.
      return new CommunityActivityPersonalInfoEditBinding((LinearLayout) rootView, infoTextFound, avatarImageFound, primaryTextFound, secondaryTextFound, submitButtonFound, titleBarFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
