package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question_export.UserTagTextView;
import com.quavoro.roundview.RoundImageView;

/**
 * Binding for a question list item. Every field is final and assigned once in the constructor.
 */
public final class QaItemQuestionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final UserTagTextView userTag;

    @NonNull
    public final AppCompatTextView contentText;

    /**
     * rootView comes first here, while the similar QaItemQuestionContentBinding takes it fifth.
     * titleText, dateText, nameText and contentText share a type and rely on position.
     */
    public QaItemQuestionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundImageView avatarImage,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView countText,
            @NonNull UserTagTextView userTag,
            @NonNull AppCompatTextView contentText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.countText = countText;
        this.userTag = userTag;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
