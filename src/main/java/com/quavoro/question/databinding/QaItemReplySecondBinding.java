package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.AnswererTextView;
import com.quavoro.question.ui.widget.QuizzerTextView;
import com.quavoro.question.ui.widget.ReviewContentView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Holds the views of one second-level reply item. Every field is final and is set once in the
 * constructor.
 */
public final class QaItemReplySecondBinding implements ViewBinding {

    @NonNull
    public final AnswererTextView answererText;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final ReviewContentView reviewContent;

    @NonNull
    public final QuizzerTextView quizzerText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final ShapeTextView tagText;

    /**
     * Arguments follow layout order, not field order: both images come before the review content
     * and the two texts. Swapping same-typed arguments still compiles but binds the wrong views.
     */
    public QaItemReplySecondBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull ReviewContentView reviewContentView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull RoundImageView roundImageView, @NonNull ShapeTextView shapeTextView, @NonNull AnswererTextView answererTextView, @NonNull QuizzerTextView quizzerTextView) {
        this.rootLayout = constraintLayout;
        this.firstImage = appCompatImageView;
        this.secondImage = appCompatImageView2;
        this.reviewContent = reviewContentView;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
        this.avatar = roundImageView;
        this.tagText = shapeTextView;
        this.answererText = answererTextView;
        this.quizzerText = quizzerTextView;
    }

    /**
     * Returns the ConstraintLayout that was passed first to the constructor.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
