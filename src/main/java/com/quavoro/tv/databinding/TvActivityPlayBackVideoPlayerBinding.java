/*
 * Binds the tv_activity_play_back_video_player layout: inflate builds it, and bind requires five
 * children in this order: a DanmakuAndVideoView, a plain View, a RecyclerView, a StateFrameLayout
 * and an ImageView. The root is kept as an uncast View, so any root type binds, and the first
 * child not found ends binding with a NullPointerException naming its resource.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.tv.ui.playback.view.DanmakuAndVideoView;

/**
 * Holds the playback screen's views: the player, the status-bar spacer above it, the detail list
 * in its state layout, and the prize cover.
 */
public final class TvActivityPlayBackVideoPlayerBinding implements ViewBinding {
    public final View rootView;
    public final DanmakuAndVideoView videoView;
    public final View overlayView;
    public final RecyclerView commentList;
    public final StateFrameLayout stateLayout;
    public final ImageView coverImage;

    /**
     * Root first, then the children in lookup order; every argument is stored as given.
     */
    public TvActivityPlayBackVideoPlayerBinding(View view, DanmakuAndVideoView videoView, View overlayView, RecyclerView commentList, StateFrameLayout stateLayout, ImageView coverImage) {
        this.rootView = view;
        this.videoView = videoView;
        this.overlayView = overlayView;
        this.commentList = commentList;
        this.stateLayout = stateLayout;
        this.coverImage = coverImage;
    }

  @NonNull
  public static TvActivityPlayBackVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvActivityPlayBackVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the view detached while still taking layout params from parent;
    // addView attaches it only when requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.tv_activity_play_back_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvActivityPlayBackVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id first, so a break leaves it naming the failed view. For example, a
    // missing recycler_view skips the state_frame_layout and image_view searches.
    missingId: {
      id = R.id.danmaku_and_video_view;
      DanmakuAndVideoView danmakuAndVideoView = ViewBindings.findChildViewById(rootView, id);
      if (danmakuAndVideoView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_frame_layout;
      StateFrameLayout stateFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateFrameLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No cast is made on the root here, so this line cannot throw ClassCastException for it.
      return new TvActivityPlayBackVideoPlayerBinding(rootView, danmakuAndVideoView, view, recyclerView, stateFrameLayout, imageView);
    }
    // id holds the ID of the first failed lookup, never an unset value, since each break follows
    // an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
