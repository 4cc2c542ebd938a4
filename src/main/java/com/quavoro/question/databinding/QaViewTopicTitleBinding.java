/*
 * Holds typed references to the topic title bar: a RelativeLayout root, a title text and a loading
 * action button. There is no inflate or bind here, so whoever builds it supplies views already
 * located, with the title before the button in the constructor; getRootLayout and getRoot both
 * return the root.
 */
package com.quavoro.question.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.ShapeLoadingBtn;

public final class QaViewTopicTitleBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final ShapeLoadingBtn actionButton;

    public final AppCompatTextView titleText;

    public QaViewTopicTitleBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull ShapeLoadingBtn actionButton) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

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
