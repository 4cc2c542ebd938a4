package com.quavoro.student.user.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

/**
 * Binding for a content row rooted at a ConstraintLayout, with an icon, title, description, action
 * button and two dividers.
 */
public final class StuUserViewLayoutContentBinding implements ViewBinding {

    public final ShapeTextView actionButton;

    public final ConstraintLayout rootLayout;

    public final ShapeView bottomDivider;

    public final AppCompatImageView iconImage;

    public final View rightSpace;

    public final AppCompatTextView descriptionText;

    public final AppCompatTextView titleText;

    public final ShapeView topDivider;

    /**
     * Both dividers share the ShapeView type and both texts share AppCompatTextView. Swapped
     * arguments still compile, so keep the order top, bottom, title, description.
     */
    public StuUserViewLayoutContentBinding(ConstraintLayout rootLayout, ShapeTextView actionButton, AppCompatImageView iconImage, ShapeView topDivider, ShapeView bottomDivider, AppCompatTextView titleText, AppCompatTextView descriptionText, View rightSpace) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.rightSpace = rightSpace;
    }


    @Override
    public View getRoot() {
        return rootLayout;
    }

}
