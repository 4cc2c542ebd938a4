package com.quavoro.question.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.ShapeLoadingBtn;

/**
 * Binding for the question-detail title bar: a title text and an action button under a
 * RelativeLayout root.
 */
public final class QaViewQuesitonDetailTitleBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final ShapeLoadingBtn actionButton;

    public final AppCompatTextView titleText;

    /**
     * Takes titleText before actionButton, so callers must pass them in this order.
     */
    public QaViewQuesitonDetailTitleBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull ShapeLoadingBtn actionButton) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    /**
     * Same view as getRoot, typed as RelativeLayout.
     */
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
