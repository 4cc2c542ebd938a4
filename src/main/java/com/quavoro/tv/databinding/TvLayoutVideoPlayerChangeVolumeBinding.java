/*
 * Holds typed references to the views of the tv_layout_video_player_change_volume layout. inflate
 * builds the tree and hands its root to bind, which looks up each required child by id and throws
 * if one is absent. bind also works on a tree inflated elsewhere, as when the danmaku video
 * binding passes in its volume_layout view.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class TvLayoutVideoPlayerChangeVolumeBinding implements ViewBinding {
    /**
     * The root view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout changeLayout;
    public final ProgressBar volumeProgress;
    public final ImageView volumeIcon;

    public TvLayoutVideoPlayerChangeVolumeBinding(
            LinearLayout rootLayout,
            LinearLayout changeLayout,
            ProgressBar volumeProgress,
            ImageView volumeIcon) {
        this.rootLayout = rootLayout;
        this.changeLayout = changeLayout;
        this.volumeProgress = volumeProgress;
        this.volumeIcon = volumeIcon;
    }

  @NonNull
  public static TvLayoutVideoPlayerChangeVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvLayoutVideoPlayerChangeVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // left to the addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_layout_video_player_change_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvLayoutVideoPlayerChangeVolumeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it on the first absent view. For
    // example, if volume_progress is missing, volume_icon is never searched and the message names
    // volume_progress.
    missingId: {
      id = R.id.change_layout;
      LinearLayout changeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLayout == null) {
        break missingId;
      }

      id = R.id.volume_progress;
      ProgressBar volumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      id = R.id.volume_icon;
      ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a LinearLayout.
      return new TvLayoutVideoPlayerChangeVolumeBinding((LinearLayout) rootView, changeLayout, volumeProgress, volumeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
