/*
 * Binds a layout holding a TXCloudVideoView, two ShapeTextViews, three ImageViews, two
 * ProgressBars, two TextViews and a plain View to typed fields. As with the other parent-rooted
 * binding, inflate places the layout's views into the supplied parent and then binds that parent,
 * so the parent is the root. bind resolves all eleven children in field order and throws for the
 * first one it cannot find, so callers never receive a partly filled binding.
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

public final class ViewTvVideoLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind, rather than a view
   * created from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvCellularNotice;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final ShapeTextView tvHot;

  @NonNull
  public final ShapeTextView tvLive;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final View viewMask;

  private ViewTvVideoLayoutBinding(@NonNull View rootView,
      @NonNull ProgressBar bottomProgressbar, @NonNull ImageView ivCover,
      @NonNull ImageView ivMute, @NonNull ImageView ivReplay, @NonNull ProgressBar loading,
      @NonNull TextView tvCellularNotice, @NonNull TextView tvContinue,
      @NonNull ShapeTextView tvHot, @NonNull ShapeTextView tvLive,
      @NonNull TXCloudVideoView videoView, @NonNull View viewMask) {
    this.rootView = rootView;
    this.bottomProgressbar = bottomProgressbar;
    this.ivCover = ivCover;
    this.ivMute = ivMute;
    this.ivReplay = ivReplay;
    this.loading = loading;
    this.tvCellularNotice = tvCellularNotice;
    this.tvContinue = tvContinue;
    this.tvHot = tvHot;
    this.tvLive = tvLive;
    this.videoView = videoView;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTvVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required: the layout is inflated into it and the same parent becomes the root
    // that bind searches.
    Objects.requireNonNull(parent, "parent");
    // The return value is dropped because bind searches parent directly for the eleven ids.
    inflater.inflate(R.layout.view_tv_video_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTvVideoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Lookups follow the field order, bottom_progressbar first and view_mask last; if, say,
    // iv_cover is missing, only bottom_progressbar has been found and the message names iv_cover.
    missingId: {
      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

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

      id = R.id.iv_replay;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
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

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      ShapeTextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_live;
      ShapeTextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.video_view;
      // findChildViewById infers its result type from the assignment, so a view with this id that
      // is not a TXCloudVideoView fails with ClassCastException here rather than reaching the null
      // check.
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Every argument is non-null at this point, matching the @NonNull fields; rootView is passed
      // on without a cast.
      return new ViewTvVideoLayoutBinding(rootView, bottomProgressbar, ivCover, ivMute, ivReplay,
          loading, tvCellularNotice, tvContinue, tvHot, tvLive, videoView, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
