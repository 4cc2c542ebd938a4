/*
 * Binds the community_item_post_image layout, whose root element is itself a RoundImageView. Only
 * a two-argument inflate exists here, with no bind method and no attach option. Both fields end up
 * pointing at the same inflated view.
 */
package com.quavoro.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.community.R;
import com.quavoro.roundview.RoundImageView;

public final class CommunityItemPostImageBinding implements ViewBinding {
  @NonNull
  public final RoundImageView rootView;

  @NonNull
  public final RoundImageView imageView;

  public CommunityItemPostImageBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @NonNull
  public static CommunityItemPostImageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(R.layout.community_item_post_image, parent, false);
    // The null check guards the root before the cast, with the field name as the exception
    // message.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    RoundImageView imageView = (RoundImageView) root;

    // The same view is passed as both rootView and imageView, so getRoot and imageView return one
    // object.
    return new CommunityItemPostImageBinding(imageView, imageView);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
