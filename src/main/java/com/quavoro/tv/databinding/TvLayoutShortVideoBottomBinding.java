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

/**
 * The root is a VideoBottomView holding a ReplaySeekBar, image views and two text views.
 */
public final class TvLayoutShortVideoBottomBinding implements ViewBinding {

    public final VideoBottomView rootView;
    public final AppCompatImageView imageView;

    public final ReplaySeekBar seekBar;

    public final AppCompatImageView secondImageView;

    public final TextView textView;

    public final TextView secondTextView;

    /**
     * The AppCompatImageView parameters share one type, so the compiler does not check their
     * positions.
     */
    public TvLayoutShortVideoBottomBinding(VideoBottomView rootView, AppCompatImageView imageView, AppCompatImageView ignoredImageView, ReplaySeekBar seekBar, AppCompatImageView secondImageView, TextView textView, TextView secondTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.seekBar = seekBar;
        this.secondImageView = secondImageView;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }

  @NonNull
  public static TvLayoutShortVideoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvLayoutShortVideoBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_layout_short_video_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvLayoutShortVideoBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      ReplaySeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.second_image_view;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new TvLayoutShortVideoBottomBinding((VideoBottomView) rootView, imageView, seekBar, secondImageView, textView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
