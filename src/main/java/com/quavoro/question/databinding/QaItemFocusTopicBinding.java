package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeRelativeLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Here count is a ShapeTextView, while the attention topic item uses AppCompatTextView for it.
 */
public final class QaItemFocusTopicBinding implements ViewBinding {
    @NonNull
    public final ShapeRelativeLayout rootView;

    @NonNull
    public final ShapeTextView count;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Order is subtitle, title, count. The two text views share a type, so swapping them compiles
     * silently.
     */
    public QaItemFocusTopicBinding(@NonNull ShapeRelativeLayout rootView, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title, @NonNull ShapeTextView count) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
        this.count = count;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
