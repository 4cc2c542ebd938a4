package com.quavoro.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Risk ad row with an ad image, a warning icon and four TextView fields.
 */
public final class MsgItemHomeRiskAdBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RoundImageView adImage;

    @androidx.annotation.NonNull
    public final TextView actionText;

    @androidx.annotation.NonNull
    public final TextView infoText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final AppCompatImageView warningIcon;

    /**
     * titleText, subtitleText, infoText and actionText follow the two images in that order.
     * Because they are one type, they can be swapped without a compile error.
     */
    public MsgItemHomeRiskAdBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RoundImageView adImage, @androidx.annotation.NonNull AppCompatImageView warningIcon, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView subtitleText, @androidx.annotation.NonNull TextView infoText, @androidx.annotation.NonNull TextView actionText) {
        this.rootView = rootView;
        this.adImage = adImage;
        this.warningIcon = warningIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.actionText = actionText;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
