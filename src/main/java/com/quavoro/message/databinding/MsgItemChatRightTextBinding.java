package com.quavoro.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Holds the views of one right-side text chat row. All five references are set once at
 * construction and never reassigned.
 */
public final class MsgItemChatRightTextBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RoundImageView avatar;

    @androidx.annotation.NonNull
    public final ImageView bubbleImage;

    @androidx.annotation.NonNull
    public final TextView contentText;

    @androidx.annotation.NonNull
    public final TextView timeText;

    /**
     * Arguments bind by position. contentText and timeText are both TextView, so swapping them
     * still compiles but puts the message in the time slot.
     */
    public MsgItemChatRightTextBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RoundImageView avatar, @androidx.annotation.NonNull ImageView bubbleImage, @androidx.annotation.NonNull TextView contentText, @androidx.annotation.NonNull TextView timeText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.bubbleImage = bubbleImage;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
