/*
 * Binds the job_view_ad_video_layout layout, rooted at an AdVideoView that wraps seven required
 * child views, among them a cover image and a TXCloudVideoView. The inflate overloads converge on
 * the three-argument form, which inflates unattached, optionally adds the root to parent, and
 * calls bind. bind checks the seven IDs one after another and builds the binding only when every
 * lookup succeeds. Otherwise a NullPointerException reports the resource name of the first ID that
 * returned null.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.job.widget.AdVideoView;
import com.quavoro.shape.widget.ShapeTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class JobViewAdVideoLayoutBinding implements ViewBinding {
    public final AdVideoView adVideoView;

    public final ImageView coverImage;

    public final ImageView playIcon;

    public final ProgressBar progressBar;

    public final ShapeTextView actionText;

    public final TextView titleText;

    public final TXCloudVideoView videoView;

    public final View divider;

    /**
     * Parameters follow the order in which bind passes them, root first. The constructor itself
     * accepts nulls, so calling bind is how a caller gets a binding with all views present.
     */
    public JobViewAdVideoLayoutBinding(AdVideoView adVideoView, ImageView coverImage, ImageView playIcon, ProgressBar progressBar, ShapeTextView actionText, TextView titleText, TXCloudVideoView videoView, View divider) {
        this.adVideoView = adVideoView;
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.progressBar = progressBar;
        this.actionText = actionText;
        this.titleText = titleText;
        this.videoView = videoView;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return this.adVideoView;
    }

  @NonNull
  public static JobViewAdVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobViewAdVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobViewAdVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false here so inflate returns the layout root rather than
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.job_view_ad_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobViewAdVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in sequence. For example, with cover_image and play_icon present but
    // progress_bar missing, id holds progress_bar when the block breaks, and that name goes into
    // the exception.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout root to be an AdVideoView; any other root type throws
      // ClassCastException.
      return new JobViewAdVideoLayoutBinding((AdVideoView) rootView, coverImage, playIcon, progressBar, actionText, titleText, videoView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
