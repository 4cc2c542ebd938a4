package com.quavoro.resume.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding with a ShapeLinearLayout root. Fields are final and assigned once.
 */
public final class ResumeDialogTemplateBinding implements ViewBinding {
    public final ShapeLinearLayout rootView;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final LinearLayoutCompat contentLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView descText;

    public final ShapeTextView actionText;

    /**
     * firstImage and secondImage share a type, as do titleText and descText. Swapping either pair
     * here compiles but binds the wrong views.
     */
    public ResumeDialogTemplateBinding(ShapeLinearLayout rootView, AppCompatImageView firstImage,
            AppCompatImageView secondImage, LinearLayoutCompat contentLayout,
            AppCompatTextView titleText, AppCompatTextView descText, ShapeTextView actionText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.descText = descText;
        this.actionText = actionText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
