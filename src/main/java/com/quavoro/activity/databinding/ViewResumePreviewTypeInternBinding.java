/*
 * Binds the internship resume-preview layout, a LinearLayout root with five TextViews, to typed
 * fields. Inflation and binding are split: inflate only builds the tree and optionally attaches
 * it, while bind does every id lookup. A tree inflated elsewhere can therefore be bound directly,
 * as long as its root is a LinearLayout containing all five ids.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class ViewResumePreviewTypeInternBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final TextView tvType;

  private ViewResumePreviewTypeInternBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvData, @NonNull TextView tvName,
      @NonNull TextView tvSubName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvData = tvData;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumePreviewTypeInternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumePreviewTypeInternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the inflated layout's own view, not parent, because attachToRoot
    // is false; that is the view the cast in bind expects to be a LinearLayout.
    View root = inflater.inflate(R.layout.view_resume_preview_type_intern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumePreviewTypeInternBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The lookups run in the order tv_content, tv_data, tv_name, tv_sub_name, tv_type; the first
    // null result breaks out with id still set to that view's id.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ViewResumePreviewTypeInternBinding((LinearLayout) rootView, tvContent, tvData,
          tvName, tvSubName, tvType);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_type yields a message
    // ending in id/tv_type; the NullPointerException is thrown before any binding exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
