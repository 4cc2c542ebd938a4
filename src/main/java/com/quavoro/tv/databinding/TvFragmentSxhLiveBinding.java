/*
 * Binds the tv_fragment_sxh_live layout: a ConstraintLayout root holding an included section bound
 * through TvIncludePreviewLiveStatusBinding. It also holds an SxhLiveVideoView, a RoundImageView,
 * an IMRecycleView, a Space, a ShapeLinearLayout, an AppCompatTextView, two LeftTipsViews and a
 * plain View. inflate creates the tree and defers to bind, which resolves each child in
 * constructor order. The include is the only child that is not a single view: bind finds its root
 * and wraps it in its own binding before the other lookups run.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.tv.ui.little.widget.IMRecycleView;
import com.quavoro.tv.ui.sxhbase.widget.LeftTipsView;
import com.quavoro.tv.ui.sxhlive.view.SxhLiveVideoView;

public final class TvFragmentSxhLiveBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

/**
 * A nested binding rather than a view. Its views are reached through this object, which
 * TvIncludePreviewLiveStatusBinding.bind builds from the include's root.
 */
@NonNull
public final TvIncludePreviewLiveStatusBinding previewLiveStatusBinding;

@NonNull
public final SxhLiveVideoView sxhLiveVideoView;

@NonNull
public final RoundImageView roundImageView;

@NonNull
public final IMRecycleView imRecycleView;

@NonNull
public final Space space;

@NonNull
public final ShapeLinearLayout shapeLinearLayout;

@NonNull
public final AppCompatTextView appCompatTextView;

@NonNull
public final LeftTipsView firstLeftTipsView;

@NonNull
public final LeftTipsView secondLeftTipsView;

@NonNull
public final View view;

/**
 * Eleven parameters, two of them LeftTipsViews of the same type, so argument order alone decides
 * which field each view is stored in.
 */
public TvFragmentSxhLiveBinding(@NonNull ConstraintLayout rootView,
        @NonNull TvIncludePreviewLiveStatusBinding previewLiveStatusBinding,
        @NonNull SxhLiveVideoView sxhLiveVideoView, @NonNull RoundImageView roundImageView,
        @NonNull IMRecycleView imRecycleView, @NonNull Space space,
        @NonNull ShapeLinearLayout shapeLinearLayout, @NonNull AppCompatTextView appCompatTextView,
        @NonNull LeftTipsView firstLeftTipsView, @NonNull LeftTipsView secondLeftTipsView,
        @NonNull View view) {
    this.root = rootView;
    this.previewLiveStatusBinding = previewLiveStatusBinding;
    this.sxhLiveVideoView = sxhLiveVideoView;
    this.roundImageView = roundImageView;
    this.imRecycleView = imRecycleView;
    this.space = space;
    this.shapeLinearLayout = shapeLinearLayout;
    this.appCompatTextView = appCompatTextView;
    this.firstLeftTipsView = firstLeftTipsView;
    this.secondLeftTipsView = secondLeftTipsView;
    this.view = view;
}

  @NonNull
  public static TvFragmentSxhLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentSxhLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the ConstraintLayout root. Attaching via addView
    // follows only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_fragment_sxh_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentSxhLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is found as a plain View under preview_live_status_binding, and a null here
      // reports that id like any other missing view.
      id = R.id.preview_live_status_binding;
      View previewLiveStatusBindingView = ViewBindings.findChildViewById(rootView, id);
      if (previewLiveStatusBindingView == null) {
        break missingId;
      }
      // Called before the remaining lookups, so the nested binding is built even if a later child
      // of this layout turns out to be missing and bind then throws.
      TvIncludePreviewLiveStatusBinding previewLiveStatusBinding = TvIncludePreviewLiveStatusBinding.bind(previewLiveStatusBindingView);

      // From here on, each lookup follows constructor order, and the first null breaks out with id
      // set to that view.
      id = R.id.sxh_live_video_view;
      SxhLiveVideoView sxhLiveVideoView = ViewBindings.findChildViewById(rootView, id);
      if (sxhLiveVideoView == null) {
        break missingId;
      }

      id = R.id.round_image_view;
      RoundImageView roundImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundImageView == null) {
        break missingId;
      }

      id = R.id.im_recycle_view;
      IMRecycleView imRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (imRecycleView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.shape_linear_layout;
      ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.app_compat_text_view;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.first_left_tips_view;
      LeftTipsView firstLeftTipsView = ViewBindings.findChildViewById(rootView, id);
      if (firstLeftTipsView == null) {
        break missingId;
      }

      id = R.id.second_left_tips_view;
      LeftTipsView secondLeftTipsView = ViewBindings.findChildViewById(rootView, id);
      if (secondLeftTipsView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all ten lookups and the nested bind succeed. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new TvFragmentSxhLiveBinding((ConstraintLayout) rootView, previewLiveStatusBinding, sxhLiveVideoView, roundImageView, imRecycleView, space, shapeLinearLayout, appCompatTextView, firstLeftTipsView, secondLeftTipsView, view);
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
