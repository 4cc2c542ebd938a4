package com.quavoro.resume.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.ui.detail.widget.adapter.ProgressBarView;

/**
 * getRootLayout and getRoot return the same rootView. getRootLayout keeps the ConstraintLayout
 * type, so callers need no cast.
 */
public final class ResumeViewResumeDetailTitleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ProgressBarView progressBar;

    public final Group group;

    public final AppCompatTextView titleText;

    /**
     * group is a ConstraintLayout Group. It refers to other views in the same layout rather than
     * containing them.
     */
    public ResumeViewResumeDetailTitleBinding(ConstraintLayout rootView,
            ProgressBarView progressBar, Group group, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.group = group;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public final ConstraintLayout getRootLayout() {
        return rootView;
    }
}
