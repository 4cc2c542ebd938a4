package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.sxhlive.view.SxhLiveVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * View binding for the live video layout. The constructor stores each view as given, with no null
 * checks, and getRoot returns the SxhLiveVideoView.
 */
public final class TvViewSxhLiveVideoBinding implements ViewBinding {
  public final SxhLiveVideoView rootView;

  public final AppCompatImageView imageView;

  public final Group group;

  public final ShapeTextView shapeTextView;

  public final TextView textView;

  public final TXCloudVideoView cloudVideoView;

  public TvViewSxhLiveVideoBinding(SxhLiveVideoView rootView, AppCompatImageView imageView,
      Group group, ShapeTextView shapeTextView, TextView textView,
      TXCloudVideoView cloudVideoView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.group = group;
    this.shapeTextView = shapeTextView;
    this.textView = textView;
    this.cloudVideoView = cloudVideoView;
  }

  @Override
  public View getRoot() {
    // Returns the root, typed as a plain View as ViewBinding requires.
    return rootView;
  }
}
