package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

/**
 * Like QaItemMsgEndorseAnswerBinding, but it has dateText, titleText and subtitleText in place of
 * timeText and contentText. The two classes are not interchangeable.
 */
public final class QaItemMsgEndorseBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ShapeTextView nameTag;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final ShapeTextView firstTag;

    @NonNull
    public final ShapeTextView secondTag;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ShapeView dividerView;

    /**
     * Ten positional parameters, including four AppCompatTextView and three ShapeTextView.
     * Argument order must follow this list exactly, since swaps within a type still compile.
     */
    public QaItemMsgEndorseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundImageView avatarImage,
            @NonNull ShapeTextView nameTag,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView dateText,
            @NonNull ShapeTextView firstTag,
            @NonNull ShapeTextView secondTag,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull ShapeView dividerView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameTag = nameTag;
        this.nameText = nameText;
        this.dateText = dateText;
        this.firstTag = firstTag;
        this.secondTag = secondTag;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
