/*
 * Holds typed references to a screen's root LinearLayout, an action button, a hint text, three
 * shaped text views, a spacer and a title bar; the constructor fixes them and getRoot returns the
 * root.
 */
package com.quavoro.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

public final class ActivityGuideStep2Binding implements ViewBinding {

    public final AppPrimaryButton actionButton;

    public final AppCompatTextView hintTextView;

    public final ShapeTextView firstTextView;

    public final LinearLayout rootView;

    public final ShapeTextView secondTextView;

    public final Space spacer;

    public final CustomTitleBar titleBar;

    public final ShapeTextView thirdTextView;

    /**
     * Arguments bind by position: the three ShapeTextViews become first, second and third in
     * order, and the trailing AppCompatTextView becomes hintTextView even though that field is
     * declared earlier.
     */
    public ActivityGuideStep2Binding(LinearLayout linearLayout, AppPrimaryButton appPrimaryButton, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, ShapeTextView shapeTextView3, Space space, CustomTitleBar customTitleBar, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.actionButton = appPrimaryButton;
        this.firstTextView = shapeTextView;
        this.secondTextView = shapeTextView2;
        this.thirdTextView = shapeTextView3;
        this.spacer = space;
        this.titleBar = customTitleBar;
        this.hintTextView = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        // Same final instance on every call.
        return this.rootView;
    }
}
