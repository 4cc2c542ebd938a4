package com.quavoro.question.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * Holds one ShapeTextView title under a RelativeLayout root. Both are fixed at construction.
 */
public final class QaItemFocusTopicsTitleBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ShapeTextView title;

    public QaItemFocusTopicsTitleBinding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
