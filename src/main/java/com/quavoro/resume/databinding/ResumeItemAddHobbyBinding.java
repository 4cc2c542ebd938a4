package com.quavoro.resume.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The single text view is both the only field and the root, so getRoot and hobbyText are the same
 * object.
 */
public final class ResumeItemAddHobbyBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView hobbyText;

    public ResumeItemAddHobbyBinding(@NonNull ShapeTextView shapeTextView) {
        this.hobbyText = shapeTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.hobbyText;
    }
}
