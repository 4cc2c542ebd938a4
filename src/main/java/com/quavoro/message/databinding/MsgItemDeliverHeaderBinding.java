package com.quavoro.message.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Header binding with fourteen views. divider is held as a plain View, so only View methods are
 * available on it without a cast.
 */
public final class MsgItemDeliverHeaderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RoundImageView avatar;

    @androidx.annotation.NonNull
    public final ShapeTextView actionButton;

    @androidx.annotation.NonNull
    public final LinearLayout companyLayout;

    @androidx.annotation.NonNull
    public final TextView countText;

    @androidx.annotation.NonNull
    public final TextView dateText;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final ConstraintLayout infoLayout;

    @androidx.annotation.NonNull
    public final TextView locationText;

    @androidx.annotation.NonNull
    public final TextView salaryText;

    @androidx.annotation.NonNull
    public final TextView statusText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final ShapeTextView tagButton;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order: divider comes second, and the text views follow
     * the two buttons. Seven arguments are TextView, two are ShapeTextView and two are
     * ConstraintLayout, so a positional swap still compiles.
     */
    public MsgItemDeliverHeaderBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull RoundImageView avatar, @androidx.annotation.NonNull LinearLayout companyLayout, @androidx.annotation.NonNull ConstraintLayout infoLayout, @androidx.annotation.NonNull ShapeTextView tagButton, @androidx.annotation.NonNull ShapeTextView actionButton, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView subtitleText, @androidx.annotation.NonNull TextView salaryText, @androidx.annotation.NonNull TextView locationText, @androidx.annotation.NonNull TextView dateText, @androidx.annotation.NonNull TextView countText, @androidx.annotation.NonNull TextView statusText) {
        this.rootView = rootView;
        this.divider = divider;
        this.avatar = avatar;
        this.companyLayout = companyLayout;
        this.infoLayout = infoLayout;
        this.tagButton = tagButton;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.salaryText = salaryText;
        this.locationText = locationText;
        this.dateText = dateText;
        this.countText = countText;
        this.statusText = statusText;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
