package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * Exposes only the badge view. The ConstraintLayout root is reached through getRoot.
 */
public final class QaItemFocusHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeTextView badge;

    public QaItemFocusHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView badge) {
        this.rootView = rootView;
        this.badge = badge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
