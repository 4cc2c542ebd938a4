package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.ui.live.widge.CoverImageView;
import com.quavoro.tv.ui.live.widge.SimpleVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The root is the SimpleVideoView itself. Unlike the little-video binding, it has no overlay group
 * or tag text. No argument is checked for null.
 */
public final class TvViewSimpleVideoBinding implements ViewBinding {
    public final SimpleVideoView rootView;
    public final CoverImageView coverImage;
    public final TextView durationText;
    public final TXCloudVideoView videoView;

    public TvViewSimpleVideoBinding(
            SimpleVideoView rootView,
            CoverImageView coverImage,
            TextView durationText,
            TXCloudVideoView videoView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.durationText = durationText;
        this.videoView = videoView;
    }

  @NonNull
  public static TvViewSimpleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvViewSimpleVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_view_simple_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvViewSimpleVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover_image;
      CoverImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new TvViewSimpleVideoBinding((SimpleVideoView) rootView, coverImage, durationText, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public View getRoot() {
        return rootView;
    }

}
