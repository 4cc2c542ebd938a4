package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The constructor has the same shape as the Q&A item binding. getRoot returns the fourth argument,
 * the ConstraintLayout.
 */
public final class TvActivityItemRecruitingSessionBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View view;
    public final TextView firstTextView;
    public final TextView secondTextView;

    public TvActivityItemRecruitingSessionBinding(View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, ShapeTextView shapeTextView) {
        this.rootLayout = constraintLayout;
        this.view = view;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
