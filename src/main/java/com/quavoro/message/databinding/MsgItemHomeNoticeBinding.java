package com.quavoro.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Notice row with iconImage plus title, content and time texts.
 */
public final class MsgItemHomeNoticeBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RoundImageView iconImage;

    @androidx.annotation.NonNull
    public final TextView contentText;

    @androidx.annotation.NonNull
    public final TextView timeText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * titleText, contentText and timeText are all TextView and bind by position in that order, so
     * a swapped call still compiles.
     */
    public MsgItemHomeNoticeBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RoundImageView iconImage, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView contentText, @androidx.annotation.NonNull TextView timeText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
