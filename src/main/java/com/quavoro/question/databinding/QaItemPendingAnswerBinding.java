package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question_export.UserTagTextView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for a pending-answer item. Every field is final and assigned once.
 */
public final class QaItemPendingAnswerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView statusTag;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView replyText;

    @NonNull
    public final UserTagTextView userTag;

    /**
     * Unlike most sibling bindings, rootView is the fifth parameter, after the four text views.
     * The assignments below follow field order, not argument order, so callers must match this
     * list.
     */
    public QaItemPendingAnswerBinding(
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView dateText,
            @NonNull AppCompatTextView countText,
            @NonNull AppCompatTextView replyText,
            @NonNull ConstraintLayout rootView,
            @NonNull UserTagTextView userTag,
            @NonNull RoundImageView avatarImage,
            @NonNull ShapeTextView statusTag) {
        this.rootView = rootView;
        this.statusTag = statusTag;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.dateText = dateText;
        this.countText = countText;
        this.replyText = replyText;
        this.userTag = userTag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
