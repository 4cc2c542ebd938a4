package com.quavoro.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * An item with an avatar and four text views under a ConstraintLayout root. The fields never
 * change after construction.
 */
public final class MsgItemQaInviteAnswerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundImageView avatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;

    /**
     * The four TextView arguments share a type, so their order here alone decides which field each
     * lands in.
     */
    public MsgItemQaInviteAnswerBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RoundImageView avatar,
                                        @NonNull TextView nameText,
                                        @NonNull TextView titleText,
                                        @NonNull TextView contentText,
                                        @NonNull TextView timeText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
