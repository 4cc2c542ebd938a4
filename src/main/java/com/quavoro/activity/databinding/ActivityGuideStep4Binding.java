/*
 * Holds a ConstraintLayout root and its children, among them four SanukViews, an image, a text
 * view, a shaped text view and a title bar, in final fields set by the constructor; getRoot
 * returns the root.
 */
package com.quavoro.activity.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.widget.SanukView;

public final class ActivityGuideStep4Binding implements ViewBinding {

    public final AppPrimaryButton actionButton;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView imageView;

    /**
     * Distinct from contentLayout although both are ConstraintLayouts; only this one is returned
     * by getRoot.
     */
    public final ConstraintLayout rootView;

    public final SanukView firstSanukView;

    public final SanukView fourthSanukView;

    public final SanukView secondSanukView;

    public final ShapeTextView shapeTextView;

    public final Space spacer;

    public final SanukView thirdSanukView;

    public final TextView textView;

    public final CustomTitleBar titleBar;

    /**
     * Arguments bind by position: the first ConstraintLayout is the root and the third argument is
     * contentLayout, and the four SanukViews fill first through fourth in order, so swapping two
     * same-typed arguments would compile yet cross the fields.
     */
    public ActivityGuideStep4Binding(ConstraintLayout constraintLayout, AppPrimaryButton appPrimaryButton, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, Space space, SanukView sanukView, SanukView sanukView2, SanukView sanukView3, SanukView sanukView4, TextView textView2, CustomTitleBar customTitleBar, ShapeTextView shapeTextView2) {
        this.rootView = constraintLayout;
        this.actionButton = appPrimaryButton;
        this.contentLayout = constraintLayout2;
        this.imageView = appCompatImageView;
        this.spacer = space;
        this.firstSanukView = sanukView;
        this.secondSanukView = sanukView2;
        this.thirdSanukView = sanukView3;
        this.fourthSanukView = sanukView4;
        this.textView = textView2;
        this.titleBar = customTitleBar;
        this.shapeTextView = shapeTextView2;
    }

    @Override
    public final View getRoot() {
        // Returns the root, never contentLayout.
        return this.rootView;
    }
}
