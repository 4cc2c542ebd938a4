package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Gallery row binding: image, count text and title under a constraint layout root.
 */
public final class ResumeItemDetailGalleryBinding implements ViewBinding {

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageFilterView imageView;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Argument order differs from field order: root, image, count, then title. An
     * AppCompatTextView also fits the TextView slot, so swapping count and title can still
     * compile.
     */
    public ResumeItemDetailGalleryBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageFilterView imageFilterView, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.imageView = imageFilterView;
        this.countText = textView;
        this.titleText = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
