/*
 * Binds tv_layout_short_video_bottom, a merge layout whose views live directly in a
 * VideoBottomView. inflate adds the layout's children to parent and then binds parent itself, so
 * parent is both the container and the binding's root. bind finds six children in order (toggle
 * image, play button, seek bar, fullscreen image, current time, total time) and throws a
 * NullPointerException naming the first one missing.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.ui.playback.view.VideoBottomView;
import com.quavoro.tv.widget.ReplaySeekBar;

public final class TvLayoutShortVideoBottomBinding implements ViewBinding {

    public final VideoBottomView rootView;
    public final AppCompatImageView togglePlayerStatus;

    public final AppCompatImageView playButton;

    public final ReplaySeekBar seekBar;

    public final AppCompatImageView fullscreenButton;

    public final TextView currentTime;

    public final TextView totalTime;

    /**
     * bind maps image_view to togglePlayerStatus, second_image_view to fullscreenButton, text_view
     * to currentTime and second_text_view to totalTime; these pairs share types, so a swapped
     * argument compiles.
     */
    public TvLayoutShortVideoBottomBinding(VideoBottomView rootView, AppCompatImageView togglePlayerStatus, AppCompatImageView playButton, ReplaySeekBar seekBar, AppCompatImageView fullscreenButton, TextView currentTime, TextView totalTime) {
        this.rootView = rootView;
        this.togglePlayerStatus = togglePlayerStatus;
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.fullscreenButton = fullscreenButton;
        this.currentTime = currentTime;
        this.totalTime = totalTime;
    }

  /** The layout is a merge: its views are added to parent, the VideoBottomView. */
  @NonNull
  public static TvLayoutShortVideoBottomBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent, which a merge layout requires; it returns
    // parent, so the result is ignored and parent is bound directly.
    inflater.inflate(R.layout.tv_layout_short_video_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static TvLayoutShortVideoBottomBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the seek bar is missing, image_view and play_button were found, and the message
    // names R.id.seek_bar.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView togglePlayerStatus = ViewBindings.findChildViewById(rootView, id);
      if (togglePlayerStatus == null) {
        break missingId;
      }

      id = R.id.play_button;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      ReplaySeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.second_image_view;
      AppCompatImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // rootView must be a VideoBottomView; any other parent fails this cast after all six
      // children are found.
      return new TvLayoutShortVideoBottomBinding((VideoBottomView) rootView, togglePlayerStatus, playButton, seekBar, fullscreenButton, currentTime, totalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
