package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Binding for a company ad item whose FrameLayout root is what getRoot returns.
 */
public final class JobItemMoreCompanyAdBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final RoundImageView logo;

    public final AppCompatImageView closeIcon;

    /**
     * Arguments are assigned by position: root FrameLayout, then logo, then close icon.
     */
    public JobItemMoreCompanyAdBinding(FrameLayout frameLayout, RoundImageView roundImageView, AppCompatImageView appCompatImageView) {
        this.rootLayout = frameLayout;
        this.logo = roundImageView;
        this.closeIcon = appCompatImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
