package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeView;

/**
 * Binding for the header item. Every field is final and is assigned only in the constructor.
 */
public final class QaItemInternQuestionHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ShapeView statusView;

    @NonNull
    public final AppCompatTextView fifthText;

    /**
     * The five AppCompatTextView parameters are interchangeable by type. Their order must match
     * the fields they feed, because a swap compiles silently.
     */
    public QaItemInternQuestionHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText,
            @NonNull RoundImageView avatarImage,
            @NonNull ShapeView statusView,
            @NonNull AppCompatTextView fifthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.avatarImage = avatarImage;
        this.statusView = statusView;
        this.fifthText = fifthText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
