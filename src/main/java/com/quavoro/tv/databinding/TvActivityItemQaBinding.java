package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The root is the ConstraintLayout, passed fourth, not the first View argument.
 */
public final class TvActivityItemQaBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View view;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final ShapeTextView shapeTextView;

    /**
     * Constructor order differs from field order. Swapping the two TextViews still compiles but
     * binds them the other way round.
     */
    public TvActivityItemQaBinding(View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, ShapeTextView shapeTextView) {
        this.rootLayout = constraintLayout;
        this.view = view;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.shapeTextView = shapeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
