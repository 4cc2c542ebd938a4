package com.quavoro.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * List row binding. statusText is an AppCompatTextView while the other texts are plain TextView,
 * and arrowIcon is an AppCompatImageView beside the plain ImageView logoImage.
 */
public final class MsgItemDeliverListBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RoundImageView avatar;

    @androidx.annotation.NonNull
    public final ShapeTextView actionButton;

    @androidx.annotation.NonNull
    public final AppCompatImageView arrowIcon;

    @androidx.annotation.NonNull
    public final TextView companyText;

    @androidx.annotation.NonNull
    public final TextView dateText;

    @androidx.annotation.NonNull
    public final ImageView logoImage;

    @androidx.annotation.NonNull
    public final TextView salaryText;

    @androidx.annotation.NonNull
    public final AppCompatTextView statusText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final ShapeLinearLayout tagLayout;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Arguments follow this order, not field order. titleText, subtitleText, companyText,
     * salaryText and dateText share the TextView type, so misplacing them still compiles but binds
     * the wrong text.
     */
    public MsgItemDeliverListBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RoundImageView avatar, @androidx.annotation.NonNull ImageView logoImage, @androidx.annotation.NonNull AppCompatImageView arrowIcon, @androidx.annotation.NonNull ShapeLinearLayout tagLayout, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView subtitleText, @androidx.annotation.NonNull TextView companyText, @androidx.annotation.NonNull TextView salaryText, @androidx.annotation.NonNull ShapeTextView actionButton, @androidx.annotation.NonNull TextView dateText, @androidx.annotation.NonNull AppCompatTextView statusText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.logoImage = logoImage;
        this.arrowIcon = arrowIcon;
        this.tagLayout = tagLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.companyText = companyText;
        this.salaryText = salaryText;
        this.actionButton = actionButton;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
