package com.quavoro.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Row with avatarImage and four TextView fields under a ConstraintLayout.
 */
public final class MsgItemHomeTreeHoleBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RoundImageView avatarImage;

    @androidx.annotation.NonNull
    public final TextView contentText;

    @androidx.annotation.NonNull
    public final TextView countText;

    @androidx.annotation.NonNull
    public final TextView timeText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Order after avatarImage is titleText, contentText, timeText, countText, which differs from
     * field order. A swap still compiles.
     */
    public MsgItemHomeTreeHoleBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RoundImageView avatarImage, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView contentText, @androidx.annotation.NonNull TextView timeText, @androidx.annotation.NonNull TextView countText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.countText = countText;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
