package com.quavoro.tv.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

/**
 * Exposes only rootLayout, which getRoot returns as the ConstraintLayout passed in.
 */
public final class TvViewSlideGuideBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public TvViewSlideGuideBinding(
            ConstraintLayout rootLayout,
            AppPrimaryButton guideButton) {
        this.rootLayout = rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
