package com.quavoro.resume.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.resume.ui.detail.widget.ResumeDetailHobbyItemView;
import com.quavoro.resume.ui.detail.widget.ResumeDetailItemView;
import com.quavoro.resume.ui.detail.widget.ResumeDetailPersonalSummaryItemView;
import com.quavoro.resume.ui.detail.widget.ResumeExtraItemView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Binding for the detail content layout. rootLayout is a nested ResumeViewHeadBinding rather than
 * a view, so the head views are reached through rootLayout.
 */
public final class ResumeViewDetailContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppPrimaryButton primaryButton;

    public final AppPrimaryButton secondaryButton;

    public final ShapeConstraintLayout shapeLayout;

    public final ResumeDetailItemView detailItemOne;

    public final ResumeDetailItemView detailItemTwo;

    public final ResumeExtraItemView extraItem;

    public final ResumeDetailItemView detailItemThree;

    public final ResumeDetailHobbyItemView hobbyItem;

    public final ResumeDetailItemView detailItemFour;

    public final ResumeDetailPersonalSummaryItemView personalSummaryItem;

    public final ResumeDetailItemView detailItemFive;

    public final ShapeLinearLayout contentLayout;

    public final AppCompatTextView textOne;

    public final AppCompatTextView textTwo;

    public final AppCompatTextView textThree;

    public final ResumeViewHeadBinding rootLayout;

    /**
     * Five parameters share the ResumeDetailItemView type and three share AppCompatTextView.
     * Swapping two arguments of the same type still compiles but binds the wrong views, so the
     * call order must match the parameter order. Arguments are stored as given, without null
     * checks.
     */
    public ResumeViewDetailContentBinding(ConstraintLayout rootView,
            AppPrimaryButton primaryButton, AppPrimaryButton secondaryButton,
            ShapeConstraintLayout shapeLayout, ResumeDetailItemView detailItemOne,
            ResumeDetailItemView detailItemTwo, ResumeExtraItemView extraItem,
            ResumeDetailItemView detailItemThree, ResumeDetailHobbyItemView hobbyItem,
            ResumeDetailItemView detailItemFour,
            ResumeDetailPersonalSummaryItemView personalSummaryItem,
            ResumeDetailItemView detailItemFive, ShapeLinearLayout contentLayout,
            AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree,
            ResumeViewHeadBinding rootLayout) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.shapeLayout = shapeLayout;
        this.detailItemOne = detailItemOne;
        this.detailItemTwo = detailItemTwo;
        this.extraItem = extraItem;
        this.detailItemThree = detailItemThree;
        this.hobbyItem = hobbyItem;
        this.detailItemFour = detailItemFour;
        this.personalSummaryItem = personalSummaryItem;
        this.detailItemFive = detailItemFive;
        this.contentLayout = contentLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
