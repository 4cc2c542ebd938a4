package com.quavoro.resume.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class ResumeItemExtraBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The root comes first, then two same-typed text views by position: title, then content.
     * Swapping them compiles but shows content as title.
     */
    public ResumeItemExtraBinding(@NonNull ShapeConstraintLayout shapeConstraintLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootLayout = shapeConstraintLayout;
        this.titleText = appCompatTextView;
        this.contentText = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
