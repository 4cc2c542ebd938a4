package com.quavoro.hr.user.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.roundview.RoundImageView;

/**
 * Binding for the manual-review screen, holding a status image, a photo and a submit button under
 * a title bar.
 */
public final class HrLoginActivityManualReviewBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final AppPrimaryButton submitButton;
    public final AppCompatImageView statusImage;
    public final RoundImageView photoImage;
    public final CustomTitleBar titleBar;

    /**
     * Arguments are assigned by position. The two image arguments differ in type, so a swap
     * between them fails to compile.
     */
    public HrLoginActivityManualReviewBinding(LinearLayoutCompat linearLayoutCompat, AppPrimaryButton appPrimaryButton, AppCompatImageView appCompatImageView, RoundImageView roundImageView, CustomTitleBar customTitleBar) {
        this.rootLayout = linearLayoutCompat;
        this.submitButton = appPrimaryButton;
        this.statusImage = appCompatImageView;
        this.photoImage = roundImageView;
        this.titleBar = customTitleBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returns the LinearLayoutCompat passed first.
        return rootLayout;
    }
}
