package com.quavoro.question.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * Footer binding with a single ShapeTextView button under a FrameLayout root. Both references are
 * final.
 */
public final class QaItemCommentFooterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ShapeTextView button;

    public QaItemCommentFooterBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
