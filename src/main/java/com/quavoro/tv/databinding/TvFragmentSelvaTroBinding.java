package com.quavoro.tv.databinding;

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

@NonNull
public final FrameLayout firstFrameLayout;

@NonNull
public final FrameLayout secondFrameLayout;

@NonNull
public final PlanetGroupContainer planetGroupContainer;

/**
 * This is typed only as View, so widget-specific calls need a cast.
 */
@NonNull
public final View view;

/**
 * android.widget.Space draws nothing.
 */
@NonNull
public final Space space;

@NonNull
public final ShapeTextView shapeTextView;

/**
 * firstFrameLayout and secondFrameLayout share a type, so argument order alone decides which field
 * gets which view.
 */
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

@Override
@NonNull
public View getRoot() {
    return root;
}

}
