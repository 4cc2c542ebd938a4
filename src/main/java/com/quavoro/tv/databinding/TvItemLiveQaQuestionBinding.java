package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

/**
 * Fields are set once in the constructor and never null-checked, so callers must pass every view.
 */
public final class TvItemLiveQaQuestionBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final View view;

    public final ShapeTextView shapeTextView;

    public final TextView textView;

    public final TextView secondTextView;

    /**
     * Keep the argument order: two TextView parameters of the same type would swap without a
     * compile error.
     */
    public TvItemLiveQaQuestionBinding(ConstraintLayout rootView, View view, ShapeTextView shapeTextView, TextView textView, TextView secondTextView) {
        this.rootView = rootView;
        this.view = view;
        this.shapeTextView = shapeTextView;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
