/*
 * Wraps job_view_tv_video_layout, whose root is a TvVideoView, in ten required children: a
 * TXCloudVideoView surface, progress bars, images, a fullscreen text, shaped texts and an overlay
 * view. inflate builds the tree and hands it to bind. bind resolves the children in one order,
 * passes them to the constructor in another, and throws a NullPointerException naming the first id
 * it cannot find.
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

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.job.widget.TvVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class JobViewTvVideoLayoutBinding implements ViewBinding {
    public final TXCloudVideoView cloudVideoView;
    public final ProgressBar bufferProgress;
    public final ImageView closeImage;
    public final ImageView coverImage;
    public final TextView fullscreenText;
    public final ProgressBar loadingProgress;
    public final View overlay;
    public final ImageView playImage;

    public final ShapeTextView retryText;

    public final ShapeTextView statusText;

    public final TvVideoView rootView;

    /**
     * Parameter order is root, loadingProgress, coverImage, playImage, closeImage, bufferProgress,
     * fullscreenText, retryText, statusText, cloudVideoView, overlay. Two ProgressBars, three
     * ImageViews and two ShapeTextViews share types, so reordering here or in bind compiles but
     * wires the wrong widgets.
     */
    public JobViewTvVideoLayoutBinding(TvVideoView tvVideoView, ProgressBar progressBar, ImageView imageView, ImageView imageView2, ImageView imageView3, ProgressBar progressBar2, TextView textView, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, TXCloudVideoView txCloudVideoView, View view) {
        this.rootView = tvVideoView;
        this.loadingProgress = progressBar;
        this.coverImage = imageView;
        this.playImage = imageView2;
        this.closeImage = imageView3;
        this.bufferProgress = progressBar2;
        this.fullscreenText = textView;
        this.retryText = shapeTextView;
        this.statusText = shapeTextView2;
        this.cloudVideoView = txCloudVideoView;
        this.overlay = view;
    }

  @NonNull
  public static JobViewTvVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached. The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobViewTvVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only shapes layout params. The add below runs only when attachToParent
    // is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.job_view_tv_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobViewTvVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id the exception names. If both cover_image and status_text are
    // absent, the search stops at cover_image and reports that one.
    missingId: {
      id = R.id.cloud_video_view;
      TXCloudVideoView cloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideoView == null) {
        break missingId;
      }

      id = R.id.buffer_progress;
      ProgressBar bufferProgress = ViewBindings.findChildViewById(rootView, id);
      if (bufferProgress == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.fullscreen_text;
      TextView fullscreenText = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenText == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.play_image;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.retry_text;
      ShapeTextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.status_text;
      ShapeTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Arguments are rearranged from lookup order into constructor order. The cast requires the
      // inflated root to be a TvVideoView.
      return new JobViewTvVideoLayoutBinding((TvVideoView) rootView, loadingProgress, coverImage, playImage,
          closeImage, bufferProgress, fullscreenText, retryText, statusText, cloudVideoView, overlay);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the TvVideoView root, which is the same view that was passed to bind.
        return this.rootView;
    }
}
