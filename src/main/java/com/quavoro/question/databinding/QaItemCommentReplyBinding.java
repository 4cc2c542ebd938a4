package com.quavoro.question.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.ReviewContentView;

/**
 * Holds a ReviewContentView and a text view under a FrameLayout root, each fixed at construction.
 */
public final class QaItemCommentReplyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ReviewContentView review;

    @NonNull
    public final AppCompatTextView text;

    public QaItemCommentReplyBinding(@NonNull FrameLayout rootView, @NonNull ReviewContentView review, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.review = review;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
