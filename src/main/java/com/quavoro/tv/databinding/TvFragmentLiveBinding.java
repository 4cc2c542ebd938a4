/*
 * Binds the live fragment layout: a ConstraintLayout root with an IMRecycleView, a plain View and
 * a LittleVideoView. inflate defers to bind, which resolves the three children in that order and
 * throws naming the first absent id.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.ui.little.widget.IMRecycleView;
import com.quavoro.tv.ui.little.widget.LittleVideoView;

public final class TvFragmentLiveBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

@NonNull
public final IMRecycleView imRecycleView;

/**
 * Held as a plain View, so only View methods are available on it without a cast.
 */
@NonNull
public final View view;

@NonNull
public final LittleVideoView littleVideoView;

public TvFragmentLiveBinding(@NonNull ConstraintLayout rootView,
        @NonNull IMRecycleView imRecycleView, @NonNull View view,
        @NonNull LittleVideoView littleVideoView) {
    this.root = rootView;
    this.imRecycleView = imRecycleView;
    this.view = view;
    this.littleVideoView = littleVideoView;
}

  @NonNull
  public static TvFragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation keeps the result the layout root. addView on a null parent would throw,
    // so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.tv_fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This order decides which id is reported when several are missing: im_recycle_view, then
      // view, then little_video_view.
      id = R.id.im_recycle_view;
      IMRecycleView imRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (imRecycleView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.little_video_view;
      LittleVideoView littleVideoView = ViewBindings.findChildViewById(rootView, id);
      if (littleVideoView == null) {
        break missingId;
      }

      // All three children were found here. The root must be a ConstraintLayout or the cast
      // throws.
      return new TvFragmentLiveBinding((ConstraintLayout) rootView, imRecycleView, view, littleVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@Override
@NonNull
public View getRoot() {
    return root;
}

}
