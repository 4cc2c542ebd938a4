/*
 * Holds typed references to the bottom answer input bar: a LinearLayout root, a hint shape text
 * view and a loading submit button. It has no inflate or bind of its own, so the caller must
 * construct it with views already found; getRootLayout and getRoot return the same root.
 */
package com.quavoro.question.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.ShapeLoadingBtn;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaViewBottomAnswerInputBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ShapeTextView hintText;

    public final ShapeLoadingBtn submitButton;

    public QaViewBottomAnswerInputBinding(@NonNull LinearLayout rootLayout,
            @NonNull ShapeLoadingBtn submitButton,
            @NonNull ShapeTextView hintText) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.hintText = hintText;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
