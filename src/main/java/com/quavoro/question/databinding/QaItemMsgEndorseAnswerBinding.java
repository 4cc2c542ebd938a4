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
 * Binding for an endorsed-answer message item. All fields are final references set once.
 */
public final class QaItemMsgEndorseAnswerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ShapeTextView nameTag;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final ShapeTextView firstTag;

    @NonNull
    public final ShapeTextView secondTag;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final ShapeView dividerView;

    /**
     * nameTag, firstTag and secondTag are all ShapeTextView, and nameText, timeText and
     * contentText are all AppCompatTextView. A swapped argument compiles and binds the wrong view.
     */
    public QaItemMsgEndorseAnswerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundImageView avatarImage,
            @NonNull ShapeTextView nameTag,
            @NonNull AppCompatTextView nameText,
            @NonNull ShapeTextView firstTag,
            @NonNull ShapeTextView secondTag,
            @NonNull AppCompatTextView timeText,
            @NonNull AppCompatTextView contentText,
            @NonNull ShapeView dividerView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameTag = nameTag;
        this.nameText = nameText;
        this.firstTag = firstTag;
        this.secondTag = secondTag;
        this.timeText = timeText;
        this.contentText = contentText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
