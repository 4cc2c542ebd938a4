/*
 * Holds the ConstraintLayout root of the prepare step and its name, avatar, title, subtitle and
 * time views plus the start button. Unlike the other bindings here, it has no inflate or bind and
 * never checks ids. The caller finds the views and passes them to the public constructor, and
 * getRoot returns the root it was given.
 */
package com.quavoro.hr_double_push.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.roundview.RoundImageView;

/**
 * The push screen's prepare step; PrepareFragment inflates its layout and looks the views up itself.
 */
public final class HrPushFragmentPrepareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final AppPrimaryButton startButton;

    public HrPushFragmentPrepareBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView nameText,
            @NonNull RoundImageView avatarImage, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull TextView timeText, @NonNull AppPrimaryButton startButton) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.startButton = startButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
