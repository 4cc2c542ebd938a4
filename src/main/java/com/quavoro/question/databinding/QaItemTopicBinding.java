package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

/**
 * Holds a topic row with title and subtitle texts and an AppPrimaryButton action.
 */
public final class QaItemTopicBinding implements ViewBinding {

    @NonNull
    public final AppPrimaryButton actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Title text comes before subtitle text. Both are AppCompatTextView, so swapped arguments
     * still compile but bind the wrong views.
     */
    public QaItemTopicBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppPrimaryButton appPrimaryButton, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootLayout = constraintLayout;
        this.actionButton = appPrimaryButton;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
