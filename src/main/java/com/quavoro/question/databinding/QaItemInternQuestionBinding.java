package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question_export.UserTagTextView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for one intern-question list item. Every field is final and set once in the constructor,
 * so callers can skip repeated view lookups.
 */
public final class QaItemInternQuestionBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * This is a ConstraintLayout Group. Setting its visibility applies to every view it references
     * and overrides their own visibility.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ShapeTextView tagText;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final UserTagTextView userTag;

    @NonNull
    public final View divider;

    /**
     * firstText, secondText and thirdText share a type, as do tagText and actionText. Swapped
     * arguments still compile but bind the wrong views.
     */
    public QaItemInternQuestionBinding(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull Group firstGroup,
            @NonNull Group secondGroup,
            @NonNull RoundImageView avatarImage,
            @NonNull ShapeTextView tagText,
            @NonNull ShapeTextView actionText,
            @NonNull UserTagTextView userTag,
            @NonNull View divider) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.avatarImage = avatarImage;
        this.tagText = tagText;
        this.actionText = actionText;
        this.userTag = userTag;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
