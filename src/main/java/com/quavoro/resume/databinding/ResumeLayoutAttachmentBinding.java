package com.quavoro.resume.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ResumeLayoutAttachmentBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Same-typed arguments. The first goes to titleText, which is returned as root, and the second
     * to actionText. Swapping them compiles but swaps the root.
     */
    public ResumeLayoutAttachmentBinding(@NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.titleText = appCompatTextView;
        this.actionText = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.titleText;
    }
}
