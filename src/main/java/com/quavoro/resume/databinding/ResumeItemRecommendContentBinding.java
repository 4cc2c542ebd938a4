package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ResumeItemRecommendContentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatTextView contentText;

    /**
     * The frame layout is first and becomes the root. The content text view is second and is
     * reached only via contentText.
     */
    public ResumeItemRecommendContentBinding(@NonNull FrameLayout frameLayout, @NonNull AppCompatTextView appCompatTextView) {
        this.container = frameLayout;
        this.contentText = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.container;
    }
}
