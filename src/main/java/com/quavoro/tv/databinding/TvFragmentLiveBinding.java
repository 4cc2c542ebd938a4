package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.ui.little.widget.IMRecycleView;
import com.quavoro.tv.ui.little.widget.LittleVideoView;

/**
 * IMRecycleView and LittleVideoView are project widgets from ui.little.widget. This binding only
 * stores them and adds no behaviour.
 */
public final class TvFragmentLiveBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

@NonNull
public final IMRecycleView imRecycleView;

/**
 * This is typed only as View, so widget-specific calls need a cast.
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

@Override
@NonNull
public View getRoot() {
    return root;
}

}
