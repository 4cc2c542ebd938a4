package com.quavoro.job.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Holds a tag layout and two text views, with the ConstraintLayout as the root that getRoot
 * returns.
 */
public final class JobViewQuestionContainerBinding implements ViewBinding {
    public final ShapeLinearLayout tagLayout;

    public final ShapeTextView firstText;

    public final ShapeTextView secondText;

    public final ConstraintLayout rootLayout;

    /**
     * The two ShapeTextViews bind by position: the first argument becomes firstText and the second
     * becomes secondText.
     */
    public JobViewQuestionContainerBinding(ConstraintLayout constraintLayout, ShapeLinearLayout shapeLinearLayout, ShapeTextView shapeTextView, ShapeTextView shapeTextView2) {
        this.rootLayout = constraintLayout;
        this.tagLayout = shapeLinearLayout;
        this.firstText = shapeTextView;
        this.secondText = shapeTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
