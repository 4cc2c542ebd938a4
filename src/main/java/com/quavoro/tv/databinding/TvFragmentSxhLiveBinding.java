package com.quavoro.tv.databinding;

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
 * This is a nested binding for an included layout. Its views are reached through it, not through
 * fields of this class.
 */
@NonNull
public final TvIncludePreviewLiveStatusBinding previewLiveStatusBinding;

@NonNull
public final SxhLiveVideoView sxhLiveVideoView;

@NonNull
public final RoundImageView roundImageView;

@NonNull
public final IMRecycleView imRecycleView;

/**
 * android.widget.Space draws nothing.
 */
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

/**
 * This is typed only as View, so widget-specific calls need a cast.
 */
@NonNull
public final View view;

/**
 * There are eleven positional arguments. The two LeftTipsView arguments are adjacent and share a
 * type, so swapping them compiles but exchanges firstLeftTipsView and secondLeftTipsView.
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

@Override
@NonNull
public View getRoot() {
    return root;
}

}
