/*
 * Binds the SelvaTro fragment layout: a ConstraintLayout root with two FrameLayouts, a
 * PlanetGroupContainer, a plain View, a Space and a ShapeTextView from com.quavoro.shape.widget.
 * The inflate overloads create the tree and defer to bind. bind looks up the six children in
 * constructor order and either builds the binding or throws naming the first missing id.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.selvatro.widget.PlanetGroupContainer;

public final class TvFragmentSelvaTroBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

/**
 * firstFrameLayout and secondFrameLayout share a type and are told apart only by their ids,
 * first_frame_layout and second_frame_layout.
 */
@NonNull
public final FrameLayout firstFrameLayout;

@NonNull
public final FrameLayout secondFrameLayout;

@NonNull
public final PlanetGroupContainer planetGroupContainer;

/**
 * Held as a plain View, so only View methods are available on it without a cast.
 */
@NonNull
public final View view;

/**
 * The Space child is still required, so removing it from the layout makes bind throw.
 */
@NonNull
public final Space space;

@NonNull
public final ShapeTextView shapeTextView;

public TvFragmentSelvaTroBinding(@NonNull ConstraintLayout rootView,
        @NonNull FrameLayout firstFrameLayout, @NonNull FrameLayout secondFrameLayout,
        @NonNull PlanetGroupContainer planetGroupContainer, @NonNull View view,
        @NonNull Space space, @NonNull ShapeTextView shapeTextView) {
    this.root = rootView;
    this.firstFrameLayout = firstFrameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.planetGroupContainer = planetGroupContainer;
    this.view = view;
    this.space = space;
    this.shapeTextView = shapeTextView;
}

  @NonNull
  public static TvFragmentSelvaTroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentSelvaTroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than parent. addView afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.tv_fragment_selva_tro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentSelvaTroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each null lookup breaks out at once, leaving id at that view; later views are not
      // searched.
      id = R.id.first_frame_layout;
      FrameLayout firstFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = R.id.second_frame_layout;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = R.id.planet_group_container;
      PlanetGroupContainer planetGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (planetGroupContainer == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.shape_text_view;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new TvFragmentSelvaTroBinding((ConstraintLayout) rootView, firstFrameLayout, secondFrameLayout, planetGroupContainer, view, space, shapeTextView);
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
