package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.AnswererTextView;
import com.quavoro.question.ui.widget.QuizzerTextView;
import com.quavoro.question.ui.widget.ReviewContentView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

/**
 * Binding for the first reply item. It has separate left and right icons and distinct answerer and
 * quizzer text views.
 */
public final class QaItemReplyFirstBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final ReviewContentView replyContentView;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView dateText;

    /**
     * This is a ConstraintLayout Group. Setting its visibility changes every referenced view and
     * overrides their own visibility.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ShapeTextView actionTag;

    @NonNull
    public final ShapeView dividerView;

    @NonNull
    public final AnswererTextView answererText;

    @NonNull
    public final QuizzerTextView quizzerText;

    /**
     * Twelve positional arguments. leftIcon and rightIcon share a type, as do nameText and
     * dateText, so swapping either pair compiles but binds the wrong view.
     */
    public QaItemReplyFirstBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull ReviewContentView replyContentView,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView dateText,
            @NonNull Group group,
            @NonNull RoundImageView avatarImage,
            @NonNull ShapeTextView actionTag,
            @NonNull ShapeView dividerView,
            @NonNull AnswererTextView answererText,
            @NonNull QuizzerTextView quizzerText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.replyContentView = replyContentView;
        this.nameText = nameText;
        this.dateText = dateText;
        this.group = group;
        this.avatarImage = avatarImage;
        this.actionTag = actionTag;
        this.dividerView = dividerView;
        this.answererText = answererText;
        this.quizzerText = quizzerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
