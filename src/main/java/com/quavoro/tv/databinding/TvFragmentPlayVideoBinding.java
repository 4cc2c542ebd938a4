package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.little.widget.IMRecycleView;
import com.quavoro.tv.ui.little.widget.LittleVideoView;
import com.quavoro.tv.ui.little.widget.NewMsgShapeTextView;

public final class TvFragmentPlayVideoBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

/**
 * NewMsgShapeTextView and IMRecycleView are separate fields, and this binding keeps no link
 * between them.
 */
@NonNull
public final NewMsgShapeTextView newMsgShapeTextView;

@NonNull
public final IMRecycleView imRecycleView;

@NonNull
public final RecyclerView recyclerView;

/**
 * This ShapeTextView is the com.quavoro.shape.widget class, not the baselibrary shapeView class
 * used in the dialog bindings.
 */
@NonNull
public final ShapeTextView firstShapeTextView;

@NonNull
public final ShapeTextView secondShapeTextView;

@NonNull
public final LittleVideoView littleVideoView;

/**
 * The two ShapeTextView arguments come in sequence. Swapping them compiles but exchanges
 * firstShapeTextView and secondShapeTextView.
 */
public TvFragmentPlayVideoBinding(@NonNull ConstraintLayout rootView,
        @NonNull NewMsgShapeTextView newMsgShapeTextView, @NonNull IMRecycleView imRecycleView,
        @NonNull RecyclerView recyclerView, @NonNull ShapeTextView firstShapeTextView,
        @NonNull ShapeTextView secondShapeTextView, @NonNull LittleVideoView littleVideoView) {
    this.root = rootView;
    this.newMsgShapeTextView = newMsgShapeTextView;
    this.imRecycleView = imRecycleView;
    this.recyclerView = recyclerView;
    this.firstShapeTextView = firstShapeTextView;
    this.secondShapeTextView = secondShapeTextView;
    this.littleVideoView = littleVideoView;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

}
