/*
 * Binds the msg_fragment_msg_home layout: a ConstraintLayout root holding nine required children.
 * They are a Space, three image views, a RecyclerView, an AppRefreshLayout, two TextViews and a
 * ShapeView. inflate creates the tree and hands it to bind, which looks the nine children up in a
 * fixed order. bind builds the holder only when all are present; the first null lookup ends the
 * search and is reported by ID in a NullPointerException.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.BottomCropImageView;
import com.quavoro.shape.widget.ShapeView;

public final class MsgFragmentMsgHomeBinding implements ViewBinding {

    /**
     * Root of the hierarchy, returned by getRoot.
     */
    public final ConstraintLayout rootLayout;

    public final Space spacer;
    public final AppCompatImageView avatarImage;
    public final BottomCropImageView backgroundImage;
    public final AppCompatImageView iconImage;
    public final RecyclerView recyclerView;
    /**
     * Found by ID beneath the root, unlike the list fragments here, where the refresh layout is
     * the root itself.
     */
    public final AppRefreshLayout refreshLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ShapeView badgeView;

    /**
     * Parameters follow the lookup order in bind, root first. Several share a type (two
     * AppCompatImageViews, two TextViews), so a swapped argument would compile and bind the wrong
     * view.
     */
    public MsgFragmentMsgHomeBinding(
        ConstraintLayout rootLayout,
        Space spacer,
        AppCompatImageView avatarImage,
        BottomCropImageView backgroundImage,
        AppCompatImageView iconImage,
        RecyclerView recyclerView,
        AppRefreshLayout refreshLayout,
        TextView titleText,
        TextView subtitleText,
        ShapeView badgeView
    ) {
        this.rootLayout = rootLayout;
        this.spacer = spacer;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeView = badgeView;
    }

  @NonNull
  public static MsgFragmentMsgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true. That path
   * needs a non-null parent.
   */
  @NonNull
  public static MsgFragmentMsgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_fragment_msg_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentMsgHomeBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so on a break id holds the ID whose view was null.
    int id;
    missingId: {
      // The cast is done before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.background_image;
      BottomCropImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      AppRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.badge_view;
      ShapeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      return new MsgFragmentMsgHomeBinding(rootLayout, spacer, avatarImage, backgroundImage, iconImage, recyclerView, refreshLayout, titleText, subtitleText, badgeView);
    }
    // Example: if avatar_image is present but background_image is absent, the third check breaks
    // and the message ends with id/background_image. The later six lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
