package com.quavoro.message.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

/**
 * Binding for a title bar with three tab texts and three indicator views, rooted at a
 * ConstraintLayout.
 */
public final class MsgInteractionNoticeTitleBarBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ShapeTextView rightTab;
    public final ShapeTextView centerTab;
    public final ShapeTextView leftTab;
    public final ShapeView leftIndicator;
    public final ShapeView centerIndicator;
    public final ShapeView rightIndicator;

    /**
     * Fields are declared right to left, but arguments run left, center, right. All tabs share one
     * type, so the argument order alone decides which tab is which.
     */
    public MsgInteractionNoticeTitleBarBinding(
        ConstraintLayout rootLayout,
        ShapeTextView leftTab,
        ShapeTextView centerTab,
        ShapeTextView rightTab,
        ShapeView leftIndicator,
        ShapeView centerIndicator,
        ShapeView rightIndicator
    ) {
        this.rootLayout = rootLayout;
        this.leftTab = leftTab;
        this.centerTab = centerTab;
        this.rightTab = rightTab;
        this.leftIndicator = leftIndicator;
        this.centerIndicator = centerIndicator;

        this.rightIndicator = rightIndicator;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
