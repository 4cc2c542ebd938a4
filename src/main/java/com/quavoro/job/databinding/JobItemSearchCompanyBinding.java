package com.quavoro.job.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Holds a company search row: a logo, five text views and a divider, all under a RelativeLayout
 * root.
 */
public final class JobItemSearchCompanyBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final RoundImageView logoImage;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Arguments are positional, and this order is not the field order. The five TextViews share
     * one type, so passing two of them in swapped positions still compiles.
     */
    public JobItemSearchCompanyBinding(
            @NonNull final RelativeLayout rootView,
            @NonNull final View divider,
            @NonNull final RoundImageView logoImage,
            @NonNull final TextView firstText,
            @NonNull final TextView secondText,
            @NonNull final TextView thirdText,
            @NonNull final TextView fourthText,
            @NonNull final TextView fifthText) {
        this.rootLayout = rootView;
        this.divider = divider;
        this.fifthText = fifthText;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.logoImage = logoImage;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
