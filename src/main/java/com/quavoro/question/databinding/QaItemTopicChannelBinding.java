package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * A topic channel item is one ShapeTextView, serving as both the only field and the root.
 */
public final class QaItemTopicChannelBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView rootView;

    public QaItemTopicChannelBinding(@NonNull ShapeTextView shapeTextView) {
        this.rootView = shapeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
