package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.resume.ui.detail.widget.ResumeDetailScrollView;

/**
 * Binding with a LinearLayout root. Fields are final and set only by the constructor.
 */
public final class ResumeFragmentDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout frameLayout;

    public final AppPrimaryButton primaryButton;

    public final ResumeDetailScrollView scrollView;

    public final StateFrameLayout stateLayout;

    /**
     * Arguments are stored as given, with no null checks, and are never reassigned.
     */
    public ResumeFragmentDetailBinding(LinearLayout rootView, FrameLayout frameLayout,
            AppPrimaryButton primaryButton, ResumeDetailScrollView scrollView,
            StateFrameLayout stateLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.primaryButton = primaryButton;
        this.scrollView = scrollView;
        this.stateLayout = stateLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
