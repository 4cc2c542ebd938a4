package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.little.widget.IMRecycleView;
import com.quavoro.tv.ui.sxhbase.widget.LeftTipsView;
import com.quavoro.tv.ui.sxhbase.widget.NestedScrollableHost;

public final class TvFragmentSxhCompanyPageBinding implements ViewBinding {

/**
 * The root is a NestedScrollableHost, the same root type as the live-home binding.
 */
@NonNull
public final NestedScrollableHost root;

@NonNull
public final StateFrameLayout stateFrameLayout;

@NonNull
public final FrameLayout frameLayout;

@NonNull
public final IMRecycleView imRecycleView;

@NonNull
public final LeftTipsView firstLeftTipsView;

@NonNull
public final LeftTipsView secondLeftTipsView;

/**
 * This ShapeTextView is the com.quavoro.shape.widget class.
 */
@NonNull
public final ShapeTextView shapeTextView;

/**
 * The two LeftTipsView arguments sit next to each other and share a type. Swapping them compiles
 * but exchanges firstLeftTipsView and secondLeftTipsView.
 */
public TvFragmentSxhCompanyPageBinding(@NonNull NestedScrollableHost rootView,
        @NonNull StateFrameLayout stateFrameLayout, @NonNull FrameLayout frameLayout,
        @NonNull IMRecycleView imRecycleView, @NonNull LeftTipsView firstLeftTipsView,
        @NonNull LeftTipsView secondLeftTipsView, @NonNull ShapeTextView shapeTextView) {
    this.root = rootView;
    this.stateFrameLayout = stateFrameLayout;
    this.frameLayout = frameLayout;
    this.imRecycleView = imRecycleView;
    this.firstLeftTipsView = firstLeftTipsView;
    this.secondLeftTipsView = secondLeftTipsView;
    this.shapeTextView = shapeTextView;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

}
