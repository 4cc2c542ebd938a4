package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

/**
 * Binding for the empty-state item. It exposes only the root and one action button.
 */
public final class QaItemInternQuestionEmptyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppPrimaryButton actionButton;

    public QaItemInternQuestionEmptyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppPrimaryButton actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
