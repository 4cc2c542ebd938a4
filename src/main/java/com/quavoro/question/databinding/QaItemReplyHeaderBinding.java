package com.quavoro.question.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeConstraintLayout;

/**
 * Header binding rooted at a ShapeConstraintLayout. It holds an AppPrimaryButton action and a
 * nested comment binding.
 */
public final class QaItemReplyHeaderBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppPrimaryButton actionButton;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * This is a nested binding. Its views are reached through it, not through fields of this
     * class.
     */
    @NonNull
    public final QaItemCommentContentBinding commentContent;

    @NonNull
    public final View dividerView;

    /**
     * contentLayout is a LinearLayout and dividerView a plain View. Only rootView is returned from
     * getRoot.
     */
    public QaItemReplyHeaderBinding(
            @NonNull ShapeConstraintLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppPrimaryButton actionButton,
            @NonNull LinearLayout contentLayout,
            @NonNull QaItemCommentContentBinding commentContent,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.commentContent = commentContent;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
