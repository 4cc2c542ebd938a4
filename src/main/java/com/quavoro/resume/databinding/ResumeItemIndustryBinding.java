package com.quavoro.resume.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class ResumeItemIndustryBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView industryText;

    /**
     * The single text view is the root and the only field.
     */
    public ResumeItemIndustryBinding(@NonNull ShapeTextView shapeTextView) {
        this.industryText = shapeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.industryText;
    }
}
