package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The frame layout is the root. The hobby text is a field only.
 */
public final class ResumeItemDetailHobbyBinding implements ViewBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ShapeTextView hobbyText;

    /**
     * The frame layout comes first and becomes the root, then the hobby text.
     */
    public ResumeItemDetailHobbyBinding(@NonNull FrameLayout frameLayout, @NonNull ShapeTextView shapeTextView) {
        this.container = frameLayout;
        this.hobbyText = shapeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.container;
    }
}
