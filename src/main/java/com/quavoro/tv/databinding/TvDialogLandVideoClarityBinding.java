/*
 * Gives typed access to a layout whose root is a ScrollView wrapping one LinearLayout found at
 * R.id.content_layout. inflate builds it from R.layout.tv_dialog_land_video_clarity and passes it
 * to bind. bind either returns the binding or throws a NullPointerException naming content_layout.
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
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class TvDialogLandVideoClarityBinding implements ViewBinding {
  public final LinearLayout contentLayout;

  public final ScrollView rootView;

  public TvDialogLandVideoClarityBinding(ScrollView rootView, LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static TvDialogLandVideoClarityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogLandVideoClarityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false means parent only supplies layout params. The root is added below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tv_dialog_land_video_clarity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root attached.
    return bind(root);
  }

  @NonNull
  public static TvDialogLandVideoClarityBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only possible message names content_layout.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new TvDialogLandVideoClarityBinding((ScrollView) rootView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
