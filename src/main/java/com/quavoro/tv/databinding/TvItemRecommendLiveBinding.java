/*
 * Binds tv_item_recommend_live: a FrameLayout root with an ImageFilterView cover, a RoundImageView
 * avatar, a title TextView and two ShapeTextView tags. Both inflate overloads funnel into bind,
 * which checks the five children in the order cover, avatar, title, tag_one, tag_two. The first
 * one not found stops the search, and bind throws a NullPointerException with that ID's resource
 * name instead of returning a binding.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class TvItemRecommendLiveBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final ImageFilterView cover;

    public final RoundImageView avatar;

    public final TextView title;

    public final ShapeTextView tagOne;

    public final ShapeTextView tagTwo;

    public TvItemRecommendLiveBinding(FrameLayout rootView, ImageFilterView cover, RoundImageView avatar, TextView title, ShapeTextView tagOne, ShapeTextView tagTwo) {
        this.rootView = rootView;
        this.cover = cover;
        this.avatar = avatar;
        this.title = title;
        this.tagOne = tagOne;
        this.tagTwo = tagTwo;
    }

  @NonNull
  public static TvItemRecommendLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without a container's layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemRecommendLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_item_recommend_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemRecommendLiveBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor; id then holds the failed ID, e.g.
    // R.id.title when cover and avatar exist but the title does not.
    missingId: {
      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tag_one;
      ShapeTextView tagOne = ViewBindings.findChildViewById(rootView, id);
      if (tagOne == null) {
        break missingId;
      }

      id = R.id.tag_two;
      ShapeTextView tagTwo = ViewBindings.findChildViewById(rootView, id);
      if (tagTwo == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a FrameLayout fails with ClassCastException
      // only after all five children are found.
      return new TvItemRecommendLiveBinding((FrameLayout) rootView, cover, avatar, title, tagOne, tagTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
