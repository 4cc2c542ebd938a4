/*
 * Wraps resume_view_title_bar_right_btn, whose root view is itself the AppPrimaryButton and which
 * has no child lookups. inflate creates the button detached, casts it and wraps it; getRootLayout
 * returns it typed as AppPrimaryButton.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.resume.R;

public final class ResumeViewTitleBarRightBtnBinding implements ViewBinding {
    public final AppPrimaryButton rootView;

    public ResumeViewTitleBarRightBtnBinding(AppPrimaryButton rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public final AppPrimaryButton getRootLayout() {
        return rootView;
    }

    public static ResumeViewTitleBarRightBtnBinding inflate(LayoutInflater inflater) {
        // With a null parent the button gets no container to turn its layout_ attributes into
        // LayoutParams.
        return inflate(inflater, null);
    }

    public static ResumeViewTitleBarRightBtnBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View root = inflater.inflate(R.layout.resume_view_title_bar_right_btn, parent, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must be an AppPrimaryButton, or this cast throws ClassCastException.
        return new ResumeViewTitleBarRightBtnBinding((AppPrimaryButton) root);
    }
}
