/*
 * Typed access to the views of the view_ad_video_layout layout: a TXCloudVideoView, cover and mute
 * images, a ProgressBar, a mask view and three text views. inflate requires a parent, adds the
 * layout's views to it and binds the parent, so the parent is the root. bind checks eight ids in a
 * fixed order and throws on the first one missing.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Objects;

public final class ViewAdVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvCellularNotice;

  @NonNull
  public final ShapeTextView tvDetail;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Typed as plain View, so a view of any class with id view_mask satisfies the lookup.
   */
  @NonNull
  public final View viewMask;

  private ViewAdVideoLayoutBinding(@NonNull View rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivMute, @NonNull ProgressBar loading, @NonNull TextView tvCellularNotice,
      @NonNull ShapeTextView tvDetail, @NonNull TextView tvReplay,
      @NonNull TXCloudVideoView videoView, @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMute = ivMute;
    this.loading = loading;
    this.tvCellularNotice = tvCellularNotice;
    this.tvDetail = tvDetail;
    this.tvReplay = tvReplay;
    this.videoView = videoView;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent passed in, not a separate inflated view.
    return rootView;
  }

  @NonNull
  public static ViewAdVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected because it is both the attach target and the view bind searches.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this overload attaches the inflated views to parent; the return value
    // is not needed since bind runs on parent.
    inflater.inflate(R.layout.view_ad_video_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAdVideoLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id.
    int id;
    missingId: {
      // Checked in this order; if both loading and video_view are absent, the message names
      // loading.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_cellular_notice;
      TextView tvCellularNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCellularNotice == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      ShapeTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.video_view;
      // findChildViewById is generic, so the type comes from this assignment; a view with this id
      // but another class fails with ClassCastException, not the missing-view exception.
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new ViewAdVideoLayoutBinding(rootView, ivCover, ivMute, loading, tvCellularNotice,
          tvDetail, tvReplay, videoView, viewMask);
    }
    // id holds the first id that was not found; getResourceName throws Resources.NotFoundException
    // if it is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
