package com.quavoro.resume.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.ui.preview.view.PreviewJobIntentionView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * The root is a PreviewJobIntentionView, the same type ResumeViewPreviewContentBinding exposes as
 * jobIntentionView.
 */
public final class ResumeViewPreviewJobIntentionBinding implements ViewBinding {
    public final PreviewJobIntentionView rootView;

    public final AppCompatTextView textOne;

    public final AppCompatTextView textTwo;

    public final ShapeTextView tagOne;

    public final AppCompatTextView textThree;

    public final AppCompatTextView textFour;

    public final ShapeTextView tagTwo;

    /**
     * textOne to textFour are interchangeable by type, as are tagOne and tagTwo, so an ordering
     * mistake compiles silently.
     */
    public ResumeViewPreviewJobIntentionBinding(PreviewJobIntentionView rootView,
            AppCompatTextView textOne,
            AppCompatTextView textTwo, ShapeTextView tagOne, AppCompatTextView textThree,
            AppCompatTextView textFour, ShapeTextView tagTwo) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.tagOne = tagOne;
        this.textThree = textThree;
        this.textFour = textFour;
        this.tagTwo = tagTwo;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
