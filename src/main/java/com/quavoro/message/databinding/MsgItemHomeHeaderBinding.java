package com.quavoro.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * Header binding with three ShapeTextView buttons and three TextView lines under a
 * ConstraintLayout root.
 */
public final class MsgItemHomeHeaderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextView countText;

    @androidx.annotation.NonNull
    public final ShapeTextView firstButton;

    @androidx.annotation.NonNull
    public final ShapeTextView secondButton;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final ShapeTextView thirdButton;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * The three buttons come first, then titleText, subtitleText and countText. Arguments of the
     * same type can be swapped without a compile error, so keep this order when constructing.
     */
    public MsgItemHomeHeaderBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ShapeTextView firstButton, @androidx.annotation.NonNull ShapeTextView secondButton, @androidx.annotation.NonNull ShapeTextView thirdButton, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView subtitleText, @androidx.annotation.NonNull TextView countText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
