/*
 * Groups typed references to one screen's root LinearLayout and five of its children, fixed in the
 * constructor; getRoot returns that root for attaching to a window.
 */
package com.quavoro.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.ChooseTypeView;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ActivityGuideStep1Binding implements ViewBinding {

    public final AppPrimaryButton actionButton;

    public final ChooseTypeView chooseTypeView;

    public final FrameLayout frameLayout;

    public final LinearLayout rootView;

    public final Space spacer;

    public final CustomTitleBar titleBar;

    /**
     * Stores each argument as given, with no lookup, null or type check, so finding the views is
     * left to whoever builds it.
     */
    public ActivityGuideStep1Binding(LinearLayout linearLayout, AppPrimaryButton appPrimaryButton, ChooseTypeView chooseTypeView2, FrameLayout frameLayout2, Space space, CustomTitleBar customTitleBar) {
        this.rootView = linearLayout;
        this.actionButton = appPrimaryButton;
        this.chooseTypeView = chooseTypeView2;
        this.frameLayout = frameLayout2;
        this.spacer = space;
        this.titleBar = customTitleBar;
    }

    @Override
    public final View getRoot() {
        // Returns the same final rootView on each call.
        return this.rootView;
    }
}
