package com.quavoro.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Six views under a ConstraintLayout root. All are final, so a bound item keeps the same views for
 * its whole life.
 */
public final class MsgItemSystemInviteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundImageView avatar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView statusText;

    /**
     * Five TextView arguments follow the avatar. The compiler cannot catch them passed in the
     * wrong order, so keep this sequence.
     */
    public MsgItemSystemInviteBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull RoundImageView avatar,
                                      @NonNull TextView titleText,
                                      @NonNull TextView contentText,
                                      @NonNull TextView timeText,
                                      @NonNull TextView actionText,
                                      @NonNull TextView statusText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.actionText = actionText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
