/*
 * Binds the views of the tv_view_sxh_live_video layout, whose root is an SxhLiveVideoView, to
 * typed fields. Both inflate paths end in bind, which looks up the five child views by id in a
 * fixed order and fails on the first one it cannot find. The three-argument inflate builds a fresh
 * SxhLiveVideoView, while the two-argument form inflates the layout into a given parent, and that
 * parent becomes the root.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.sxhlive.view.SxhLiveVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class TvViewSxhLiveVideoBinding implements ViewBinding {
  /**
   * The SxhLiveVideoView that holds the layout's views; getRoot returns it.
   */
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

  @NonNull
  public static TvViewSxhLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvViewSxhLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is a merge, which cannot be inflated without its root: a new SxhLiveVideoView
    // inflates it into itself and is the root.
    View root = new SxhLiveVideoView(inflater.getContext());
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException; the one-argument inflate passes null with false, so its view stays
    // unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvViewSxhLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a merge: its views go straight into the SxhLiveVideoView that inflates it.
    inflater.inflate(R.layout.tv_view_sxh_live_video, parent);
    // parent becomes the binding's root, so it must itself be an SxhLiveVideoView or the cast in
    // bind throws ClassCastException.
    return bind(parent);
  }

  @NonNull
  public static TvViewSxhLiveVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id, so
    // the exception below names the first absent view; for example, if group is missing,
    // shape_text_view and the later views are never searched.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.shape_text_view;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.cloud_video_view;
      TXCloudVideoView cloudVideoView = ViewBindings.findChildViewById(rootView, id);
      if (cloudVideoView == null) {
        break missingId;
      }

      // Reached only when every one of the five lookups found its view.
      return new TvViewSxhLiveVideoBinding((SxhLiveVideoView) rootView, imageView, group, shapeTextView, textView, cloudVideoView);
    }
    // getResourceName turns the numeric id into its full package:type/name form, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
