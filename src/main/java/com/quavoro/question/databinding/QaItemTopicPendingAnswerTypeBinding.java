package com.quavoro.question.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemTopicPendingAnswerTypeBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView leftTag;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ShapeTextView rightTag;

    @NonNull
    public final TextView titleText;

    /**
     * Arguments go root, left tag, title, right tag. Both tags are ShapeTextView, so swapping them
     * compiles yet binds the wrong sides.
     */
    public QaItemTopicPendingAnswerTypeBinding(@NonNull FrameLayout frameLayout, @NonNull ShapeTextView shapeTextView, @NonNull TextView textView, @NonNull ShapeTextView shapeTextView2) {
        this.rootLayout = frameLayout;
        this.leftTag = shapeTextView;
        this.titleText = textView;
        this.rightTag = shapeTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
