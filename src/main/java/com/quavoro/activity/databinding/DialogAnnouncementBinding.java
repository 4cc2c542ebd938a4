/*
 * Binds the dialog_announcement layout: a ConstraintLayout root holding an ImageFilterView and an
 * ImageView, both required. inflate creates the tree and hands it to bind, which looks up ivAd and
 * then ivClose and throws if either is missing.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class DialogAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAd;

  @NonNull
  public final ImageView ivClose;

  private DialogAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAd, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params for
    // that parent, while the check below decides whether to attach.
    View root = inflater.inflate(R.layout.dialog_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, so if both views are absent the error names iv_ad, the first id
    // tried.
    missingId: {
      id = R.id.iv_ad;
      ImageFilterView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogAnnouncementBinding((ConstraintLayout) rootView, ivAd, ivClose);
    }
    // Resolves the failing id to its resource name for the exception text. The id was set just
    // before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
