/*
 * Wraps item_community_post_image, whose root is a single ImageView. The holder keeps that one
 * view twice, as the root and as ivImage, and it needs no child lookups.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.R;

public final class ItemCommunityPostImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImage;

  private ItemCommunityPostImageBinding(@NonNull ImageView rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityPostImageBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming the parameter before either cast
    // runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivImage and the root are the same object. A root that is not an ImageView throws
    // ClassCastException here.
    ImageView ivImage = (ImageView) rootView;

    return new ItemCommunityPostImageBinding((ImageView) rootView, ivImage);
  }
}
