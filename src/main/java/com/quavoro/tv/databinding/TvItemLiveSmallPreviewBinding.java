/*
 * Binds tv_item_live_small_preview: a ShapeFrameLayout root with two ShapeTextViews and a
 * TXCloudVideoView. Both inflate overloads end in bind, which looks up the three children in
 * order, stops at the first one not found and throws a NullPointerException naming it. The binding
 * is built only when every lookup succeeds, so bind never returns a partly filled instance.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class TvItemLiveSmallPreviewBinding implements ViewBinding {

    public final ShapeFrameLayout rootView;
    public final ShapeTextView shapeTextView;

    public final ShapeTextView secondShapeTextView;

    public final TXCloudVideoView videoView;

    public TvItemLiveSmallPreviewBinding(ShapeFrameLayout rootView, ShapeTextView shapeTextView, ShapeTextView secondShapeTextView, TXCloudVideoView videoView) {
        this.rootView = rootView;
        this.shapeTextView = shapeTextView;
        this.secondShapeTextView = secondShapeTextView;
        this.videoView = videoView;
    }

  @NonNull
  public static TvItemLiveSmallPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemLiveSmallPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_item_live_small_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemLiveSmallPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; if video_view is the one absent, both text views were
    // found and the exception reports the resource name of R.id.video_view.
    missingId: {
      id = R.id.shape_text_view;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.second_shape_text_view;
      ShapeTextView secondShapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondShapeTextView == null) {
        break missingId;
      }

      id = R.id.video_view;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type shows up as a
      // ClassCastException and not as a missing-view error.
      return new TvItemLiveSmallPreviewBinding((ShapeFrameLayout) rootView, shapeTextView, secondShapeTextView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
