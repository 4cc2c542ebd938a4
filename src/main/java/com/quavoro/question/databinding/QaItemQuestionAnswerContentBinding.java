/*
 * Groups references to a ShapeConstraintLayout root and ten child views, including a
 * QuizzerTextView and a UserTagTextView, behind the ViewBinding interface. The only way to create
 * an instance is the public constructor, so the caller must already have found every view before
 * building one.
 */
package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.QuizzerTextView;
import com.quavoro.question_export.UserTagTextView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class QaItemQuestionAnswerContentBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView contentText;

    /**
     * quizzerText is a QuizzerTextView, a separate type from the AppCompatTextView children.
     */
    @NonNull
    public final QuizzerTextView quizzerText;

    @NonNull
    public final AppCompatTextView answerText;

    @NonNull
    public final UserTagTextView userTag;

    public QaItemQuestionAnswerContentBinding(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView dateText,
            @NonNull RoundImageView avatarImage,
            @NonNull AppCompatImageView badgeImage,
            @NonNull View divider,
            @NonNull AppCompatTextView contentText,
            @NonNull QuizzerTextView quizzerText,
            @NonNull AppCompatTextView answerText,
            @NonNull UserTagTextView userTag) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.titleText = titleText;
        this.dateText = dateText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.divider = divider;
        this.contentText = contentText;
        this.quizzerText = quizzerText;
        this.answerText = answerText;
        this.userTag = userTag;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Exposes the ShapeConstraintLayout root through the View type that ViewBinding requires.
        return rootView;
    }

}
