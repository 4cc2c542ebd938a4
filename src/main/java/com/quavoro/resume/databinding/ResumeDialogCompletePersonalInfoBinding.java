package com.quavoro.resume.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Binding whose root is a ShapeLinearLayout holding one AppPrimaryButton. The constructor stores
 * both without null checks.
 */
public final class ResumeDialogCompletePersonalInfoBinding implements ViewBinding {
    public final ShapeLinearLayout rootView;

    public final AppPrimaryButton confirmButton;

    public ResumeDialogCompletePersonalInfoBinding(ShapeLinearLayout rootView,
            AppPrimaryButton confirmButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
