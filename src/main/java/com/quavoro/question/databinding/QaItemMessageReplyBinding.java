package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.ReviewContentView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

/**
 * Binding for a reply message item. The two ReviewContentView fields and the three action
 * ShapeTextViews are separate instances and must be addressed one by one.
 */
public final class QaItemMessageReplyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final ShapeLinearLayout contentLayout;

    @NonNull
    public final ReviewContentView firstReviewView;

    @NonNull
    public final ReviewContentView secondReviewView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ShapeTextView firstTagText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final ShapeTextView secondActionText;

    @NonNull
    public final ShapeTextView thirdActionText;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final ShapeView dividerView;

    /**
     * The fourteen positional parameters repeat types: two ReviewContentView, three ShapeTextView
     * actions and four AppCompatTextView. The compiler cannot catch a swap within a type, so
     * argument order must follow this list.
     */
    public QaItemMessageReplyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull RoundImageView avatarImage,
            @NonNull ShapeLinearLayout contentLayout,
            @NonNull ReviewContentView firstReviewView,
            @NonNull ReviewContentView secondReviewView,
            @NonNull AppCompatTextView titleText,
            @NonNull ShapeTextView firstTagText,
            @NonNull AppCompatTextView timeText,
            @NonNull ShapeTextView actionText,
            @NonNull ShapeTextView secondActionText,
            @NonNull ShapeTextView thirdActionText,
            @NonNull AppCompatTextView countText,
            @NonNull ShapeView dividerView) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.firstReviewView = firstReviewView;
        this.secondReviewView = secondReviewView;
        this.titleText = titleText;
        this.firstTagText = firstTagText;
        this.timeText = timeText;
        this.actionText = actionText;
        this.secondActionText = secondActionText;
        this.thirdActionText = thirdActionText;
        this.countText = countText;
        this.dividerView = dividerView;
    }

    /**
     * Returns the outermost layout, not contentLayout. This is the view to attach when showing the
     * item.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
