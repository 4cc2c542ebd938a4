package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for a row with a ShapeLinearLayout root plus one ShapeTextView, moreText.
 */
public final class QaItemReplyMoreBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final ShapeTextView moreText;

    public QaItemReplyMoreBinding(
            @NonNull ShapeLinearLayout rootView,
            @NonNull ShapeTextView moreText) {
        this.rootView = rootView;
        this.moreText = moreText;
    }

    /**
     * Returns the linear layout, not moreText.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
