package com.quavoro.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Row with logoImage and four TextView fields under a ConstraintLayout.
 */
public final class MsgItemHomeTodayChanceBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextView dateText;

    @androidx.annotation.NonNull
    public final RoundImageView logoImage;

    @androidx.annotation.NonNull
    public final TextView salaryText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Order after logoImage is titleText, subtitleText, dateText, salaryText. All are TextView, so
     * a swap compiles and puts text in the wrong slot.
     */
    public MsgItemHomeTodayChanceBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RoundImageView logoImage, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView subtitleText, @androidx.annotation.NonNull TextView dateText, @androidx.annotation.NonNull TextView salaryText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.salaryText = salaryText;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
