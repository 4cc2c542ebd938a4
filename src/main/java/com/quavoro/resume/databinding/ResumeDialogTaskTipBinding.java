package com.quavoro.resume.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding with a ConstraintLayout root and one tip text. The constructor stores both without null
 * checks.
 */
public final class ResumeDialogTaskTipBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ShapeTextView tipText;

    public ResumeDialogTaskTipBinding(ConstraintLayout rootView, ShapeTextView tipText) {
        this.rootView = rootView;
        this.tipText = tipText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
