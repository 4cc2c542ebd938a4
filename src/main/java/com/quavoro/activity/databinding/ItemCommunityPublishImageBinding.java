/*
 * Binds the publish-image item: a FrameLayout root holding an image view and a delete icon. Each
 * inflate overload builds the tree from item_community_publish_image and passes it to bind. bind
 * requires both ids to be found and reports the first absent one by resource name.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class ItemCommunityPublishImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  private ItemCommunityPublishImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityPublishImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityPublishImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true the view is added below, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_community_publish_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityPublishImageBinding bind(@NonNull View rootView) {
    int id;
    // iv_delete is searched before iv_image. If both are absent, only iv_delete is named in the
    // exception.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different top element throws ClassCastException even
      // when both children were found.
      return new ItemCommunityPublishImageBinding((FrameLayout) rootView, ivDelete, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
