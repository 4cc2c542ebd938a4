package com.quavoro.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Message row binding with an avatar and five TextView fields.
 */
public final class MsgItemHomeMessageBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RoundImageView avatar;

    @androidx.annotation.NonNull
    public final TextView badgeText;

    @androidx.annotation.NonNull
    public final TextView contentText;

    @androidx.annotation.NonNull
    public final TextView countText;

    @androidx.annotation.NonNull
    public final TextView timeText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * timeText is second and titleText last, unlike the field order. All five texts are TextView,
     * so a misordered call compiles.
     */
    public MsgItemHomeMessageBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RoundImageView avatar, @androidx.annotation.NonNull TextView timeText, @androidx.annotation.NonNull TextView contentText, @androidx.annotation.NonNull TextView countText, @androidx.annotation.NonNull TextView badgeText, @androidx.annotation.NonNull TextView titleText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.badgeText = badgeText;
        this.contentText = contentText;
        this.countText = countText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    /**
     * Returns the same object as getRoot but typed as ConstraintLayout, so callers need no cast.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
