/*
 * Holds the views of a topic skeleton screen: a ShapeConstraintLayout root, a CustomTitleBar, a
 * divider view and a SkeletonContainerLayout. There is no inflate or bind here. The views arrive
 * through the constructor, and getRoot returns the ShapeConstraintLayout.
 */
package com.quavoro.question.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.skeleton.view.SkeletonContainerLayout;

public final class QaSkeletonTopicBinding implements ViewBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final SkeletonContainerLayout skeletonContainer;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    /**
     * Order is root, title bar, divider, Space, skeleton container. The divider is a plain View,
     * so any view class fits there.
     */
    public QaSkeletonTopicBinding(@NonNull ShapeConstraintLayout shapeConstraintLayout, @NonNull CustomTitleBar customTitleBar, @NonNull View view, @NonNull Space space, @NonNull SkeletonContainerLayout skeletonContainerLayout) {
        this.rootLayout = shapeConstraintLayout;
        this.titleBar = customTitleBar;
        this.divider = view;
        this.skeletonContainer = skeletonContainerLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
