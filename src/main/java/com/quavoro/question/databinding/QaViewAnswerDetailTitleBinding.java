package com.quavoro.question.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for the answer-detail title bar: arrow, avatar and more images, a name, and follow,
 * status and tag views under a RelativeLayout root.
 */
public final class QaViewAnswerDetailTitleBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final AppCompatImageView arrowImage;

    public final AppCompatImageView avatarImage;

    public final ShapeTextView followView;

    public final AppCompatImageView moreImage;

    public final AppCompatTextView nameText;

    public final ShapeTextView statusView;

    public final ShapeTextView tagView;

    /**
     * Arguments are positional and several share a type (three image views, three ShapeTextViews),
     * so a reordering compiles and binds the wrong view. moreImage comes before followView, unlike
     * the field order.
     */
    public QaViewAnswerDetailTitleBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AppCompatImageView arrowImage,
            @NonNull AppCompatImageView avatarImage,
            @NonNull AppCompatImageView moreImage,
            @NonNull ShapeTextView followView,
            @NonNull AppCompatTextView nameText,
            @NonNull ShapeTextView statusView,
            @NonNull ShapeTextView tagView) {
        this.rootLayout = rootLayout;
        this.arrowImage = arrowImage;
        this.avatarImage = avatarImage;
        this.moreImage = moreImage;
        this.followView = followView;
        this.nameText = nameText;
        this.statusView = statusView;
        this.tagView = tagView;
    }

    /**
     * Same view as getRoot, typed as RelativeLayout.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
