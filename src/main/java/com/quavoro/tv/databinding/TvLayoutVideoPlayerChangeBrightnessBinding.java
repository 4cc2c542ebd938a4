/*
 * Binds tv_layout_video_player_change_brightness: a LinearLayout root that contains a nested
 * LinearLayout and a ProgressBar. inflate builds the tree, attaches it only on request and hands
 * the root to bind. bind finds linear_layout first and progress_bar second, and throws a
 * NullPointerException naming the first ID not found.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class TvLayoutVideoPlayerChangeBrightnessBinding implements ViewBinding {

    public final LinearLayout rootView;
    /**
     * A child layout found by linear_layout, a different object from rootView even though both are
     * LinearLayouts.
     */
    public final LinearLayout linearLayout;

    public final ProgressBar progressBar;

    public TvLayoutVideoPlayerChangeBrightnessBinding(LinearLayout rootView, LinearLayout linearLayout, ProgressBar progressBar) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
    }

  @NonNull
  public static TvLayoutVideoPlayerChangeBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created detached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvLayoutVideoPlayerChangeBrightnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_layout_video_player_change_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvLayoutVideoPlayerChangeBrightnessBinding bind(@NonNull View rootView) {
    int id;
    // If linear_layout is found but progress_bar is not, the break leaves id at R.id.progress_bar,
    // and that resource name fills the message.
    missingId: {
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new TvLayoutVideoPlayerChangeBrightnessBinding((LinearLayout) rootView, linearLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
