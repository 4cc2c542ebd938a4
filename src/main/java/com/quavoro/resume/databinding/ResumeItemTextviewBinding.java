package com.quavoro.resume.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class ResumeItemTextviewBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView textView;

    /**
     * The field and the root are the same ShapeTextView.
     */
    public ResumeItemTextviewBinding(@NonNull ShapeTextView shapeTextView) {
        this.textView = shapeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.textView;
    }
}
