/*
 * Binds the tv_fragment_tv layout: a ConstraintLayout root holding an image view, two
 * AppCompatTextViews, a LinearLayout, a plain View and a SimpleVideoView. inflate creates the tree
 * and defers to bind, which finds the six children in constructor order and throws naming the
 * first id that returns null.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.ui.live.widge.SimpleVideoView;

public final class TvFragmentTvBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

@NonNull
public final AppCompatImageView imageView;

@NonNull
public final AppCompatTextView firstTextView;

@NonNull
public final AppCompatTextView actvTitle;

/**
 * A LinearLayout found under ll_end_container. It is required, so bind throws if the layout lacks
 * it.
 */
@NonNull
public final LinearLayout llEndContainer;

/**
 * Held as a plain View, so only View methods are available on it without a cast.
 */
@NonNull
public final View view;

@NonNull
public final SimpleVideoView simpleVideoView;

/**
 * firstTextView and actvTitle are both AppCompatTextView, so argument order alone decides
 * which field gets which view.
 */
public TvFragmentTvBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView firstTextView,
        @NonNull AppCompatTextView actvTitle, @NonNull LinearLayout llEndContainer,
        @NonNull View view, @NonNull SimpleVideoView simpleVideoView) {
    this.root = rootView;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.actvTitle = actvTitle;
    this.llEndContainer = llEndContainer;
    this.view = view;
    this.simpleVideoView = simpleVideoView;
}

  @NonNull
  public static TvFragmentTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the ConstraintLayout root. With true,
    // LayoutInflater would return parent, and bind would then cast that instead.
    View root = inflater.inflate(R.layout.tv_fragment_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentTvBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names exactly the view that was
    // not found.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // actv_title is looked up right after first_text_view, matching the constructor's argument
      // order.
      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.ll_end_container;
      LinearLayout llEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEndContainer == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The last lookup. If only simple_video_view is missing, the exception names it after all
      // earlier views were found.
      id = R.id.simple_video_view;
      SimpleVideoView simpleVideoView = ViewBindings.findChildViewById(rootView, id);
      if (simpleVideoView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new TvFragmentTvBinding((ConstraintLayout) rootView, imageView, firstTextView, actvTitle, llEndContainer, view, simpleVideoView);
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
