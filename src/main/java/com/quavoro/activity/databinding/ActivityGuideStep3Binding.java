/*
 * Keeps the root LinearLayout of one screen and its button, choice view, hint, two shaped text
 * views, spacer and title bar in final fields; getRoot hands back the root.
 */
package com.quavoro.activity.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.ChooseTypeView;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

public final class ActivityGuideStep3Binding implements ViewBinding {

    public final AppPrimaryButton actionButton;

    public final ChooseTypeView chooseTypeView;

    public final AppCompatTextView hintTextView;

    public final ShapeTextView firstTextView;

    public final LinearLayout rootView;

    public final ShapeTextView secondTextView;

    public final Space spacer;

    public final CustomTitleBar titleBar;

    /**
     * Arguments bind by position: the two ShapeTextViews fill firstTextView then secondTextView,
     * followed by the ChooseTypeView, and the last AppCompatTextView becomes hintTextView;
     * swapping the two ShapeTextViews still compiles but crosses the fields.
     */
    public ActivityGuideStep3Binding(LinearLayout linearLayout, AppPrimaryButton appPrimaryButton, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, ChooseTypeView chooseTypeView2, Space space, CustomTitleBar customTitleBar, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.actionButton = appPrimaryButton;
        this.firstTextView = shapeTextView;
        this.secondTextView = shapeTextView2;
        this.chooseTypeView = chooseTypeView2;
        this.spacer = space;
        this.titleBar = customTitleBar;
        this.hintTextView = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        // rootView is final, so this is the same object on every call.
        return this.rootView;
    }
}
