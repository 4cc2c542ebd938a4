package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question_export.UserTagTextView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemQuestionContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ShapeTextView actionTag;

    @NonNull
    public final UserTagTextView userTag;

    /**
     * rootView is the fifth argument, after the four AppCompatTextView parameters, and avatarImage
     * and actionTag come last. The assignments below follow field order, not argument order.
     */
    public QaItemQuestionContentBinding(
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView dateText,
            @NonNull ConstraintLayout rootView,
            @NonNull UserTagTextView userTag,
            @NonNull RoundImageView avatarImage,
            @NonNull ShapeTextView actionTag) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.avatarImage = avatarImage;
        this.actionTag = actionTag;
        this.userTag = userTag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
