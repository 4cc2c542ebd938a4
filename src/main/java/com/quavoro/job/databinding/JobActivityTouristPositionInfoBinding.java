package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.DampScrollView;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.salaryview.SalaryView;

/**
 * descContainer, lightSpotContainer and requireContainer are nested bindings, not views. Their
 * views are reached through those bindings' own fields.
 */
public final class JobActivityTouristPositionInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RoundImageView companyLogo;

    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final View bottomView;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;

    @NonNull
    public final AppPrimaryButton primaryButton;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    @NonNull
    public final FlexboxLayout tagsLayout;

    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final JobViewPositionDescContainerBinding descContainer;
    @NonNull
    public final JobViewPositionLightSpotContainerBinding lightSpotContainer;
    @NonNull
    public final JobViewPositionRequireContainerBinding requireContainer;
    @NonNull
    public final DampScrollView scrollView;
    @NonNull
    public final StateFrameLayout stateLayout;
    @NonNull
    public final CustomTitleBar titleBar;
    @NonNull
    public final SalaryView salaryView;

    /**
     * Parameter order differs from field declaration order; for example, bottomView follows
     * scrollView here. firstView, secondView and bottomView are all plain View. firstText,
     * secondText and thirdText share a type, as do firstImage and secondImage. Swapped arguments
     * therefore compile and leave fields naming the wrong views.
     */
    public JobActivityTouristPositionInfoBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppPrimaryButton primaryButton, @NonNull View firstView,
            @NonNull View secondView, @NonNull FlexboxLayout tagsLayout,
            @NonNull FrameLayout contentLayout,
            @NonNull JobViewPositionDescContainerBinding descContainer,
            @NonNull JobViewPositionLightSpotContainerBinding lightSpotContainer,
            @NonNull JobViewPositionRequireContainerBinding requireContainer,
            @NonNull RoundImageView companyLogo, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull DampScrollView scrollView,
            @NonNull View bottomView, @NonNull StateFrameLayout stateLayout,
            @NonNull CustomTitleBar titleBar, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull SalaryView salaryView) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.firstView = firstView;
        this.secondView = secondView;
        this.tagsLayout = tagsLayout;
        this.contentLayout = contentLayout;
        this.descContainer = descContainer;
        this.lightSpotContainer = lightSpotContainer;
        this.requireContainer = requireContainer;
        this.companyLogo = companyLogo;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.scrollView = scrollView;
        this.bottomView = bottomView;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.salaryView = salaryView;
    }

    /**
     * getRoot() returns rootLayout, not scrollView or stateLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
