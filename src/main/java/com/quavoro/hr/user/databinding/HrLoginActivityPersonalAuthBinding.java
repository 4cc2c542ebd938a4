package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Binding for the personal-auth screen. stateLayout is a StateFrameLayout placed between the tip
 * text and the submit button.
 */
public final class HrLoginActivityPersonalAuthBinding implements ViewBinding {

    public final LinearLayoutCompat rootLayout;

    public final AppPrimaryButton submitButton;

    public final StateFrameLayout stateLayout;

    public final CustomTitleBar titleBar;

    public final AppCompatTextView tipText;

    /**
     * Each argument type is distinct, so an argument-order mistake fails to compile rather than
     * binding the wrong view.
     */
    public HrLoginActivityPersonalAuthBinding(LinearLayoutCompat linearLayoutCompat, AppPrimaryButton appPrimaryButton, StateFrameLayout stateFrameLayout, CustomTitleBar customTitleBar, AppCompatTextView appCompatTextView) {
        this.rootLayout = linearLayoutCompat;
        this.submitButton = appPrimaryButton;
        this.stateLayout = stateFrameLayout;
        this.titleBar = customTitleBar;
        this.tipText = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returns the LinearLayoutCompat passed first.
        return rootLayout;
    }
}
