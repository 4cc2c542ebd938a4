package com.quavoro.resume.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class ResumeItemGuideSelectableBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView selectableText;

    /**
     * The one text view is both the field and the root returned by getRoot.
     */
    public ResumeItemGuideSelectableBinding(@NonNull ShapeTextView shapeTextView) {
        this.selectableText = shapeTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.selectableText;
    }
}
