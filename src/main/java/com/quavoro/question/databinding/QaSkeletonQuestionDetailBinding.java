/*
 * Holds the views of a question-detail skeleton screen: a ShapeConstraintLayout root, a
 * CustomTitleBar and a SkeletonContainerLayout. There is no inflate or bind here. Callers hand
 * already-found views to the constructor, and getRoot returns the ShapeConstraintLayout for
 * whoever sets the binding's content.
 */
package com.quavoro.question.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.skeleton.view.SkeletonContainerLayout;

public final class QaSkeletonQuestionDetailBinding implements ViewBinding {

    @NonNull
    public final SkeletonContainerLayout skeletonContainer;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    /**
     * Arguments go in the order root, title bar, Space, skeleton container; the Space argument is
     * required by this signature.
     */
    public QaSkeletonQuestionDetailBinding(@NonNull ShapeConstraintLayout shapeConstraintLayout, @NonNull CustomTitleBar customTitleBar, @NonNull Space space, @NonNull SkeletonContainerLayout skeletonContainerLayout) {
        this.rootLayout = shapeConstraintLayout;
        this.titleBar = customTitleBar;
        this.skeletonContainer = skeletonContainerLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
