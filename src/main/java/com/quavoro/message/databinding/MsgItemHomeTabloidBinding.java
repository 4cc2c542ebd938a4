package com.quavoro.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Tabloid row with a cover image and four TextView fields.
 */
public final class MsgItemHomeTabloidBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RoundImageView coverImage;

    @androidx.annotation.NonNull
    public final TextView countText;

    @androidx.annotation.NonNull
    public final TextView dateText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * After coverImage the order is titleText, subtitleText, dateText, countText. The shared
     * TextView type lets a swapped call compile.
     */
    public MsgItemHomeTabloidBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RoundImageView coverImage, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView subtitleText, @androidx.annotation.NonNull TextView dateText, @androidx.annotation.NonNull TextView countText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.countText = countText;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
