package com.quavoro.alumni.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Holds the edit-info screen's views. The constructor only stores them and checks nothing, so
 * callers must pass non-null views.
 */
public final class AlActivityEditInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View onContainerFrameClicked;

    @NonNull
    public final View secondView;

    @NonNull
    public final AppPrimaryButton primaryButton;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Several arguments share a type (two Views, two ConstraintLayouts, two TextViews), so
     * swapping them still compiles but binds the wrong fields.
     */
    public AlActivityEditInfoBinding(LinearLayout linearLayout, View view, View view2, AppPrimaryButton appPrimaryButton, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, CustomTitleBar customTitleBar, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.onContainerFrameClicked = view;
        this.secondView = view2;
        this.primaryButton = appPrimaryButton;
        this.firstLayout = constraintLayout;
        this.secondLayout = constraintLayout2;
        this.titleBar = customTitleBar;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
