package com.quavoro.resume.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Binding with a ShapeLinearLayout root. It also appears nested as a field of
 * ResumeDialogGuideInputContentBinding.
 */
public final class ResumeDialogViewInputBinding implements ViewBinding {
    public final ShapeLinearLayout rootView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatEditText inputEditText;

    public final FlexboxLayout tagLayout;

    public final AppCompatImageView firstImage;

    public final AppCompatImageView secondImage;

    public final RecyclerView recyclerView;

    public final AppCompatTextView hintText;

    /**
     * Three AppCompatTextView and two AppCompatImageView arguments share types. Their order must
     * follow the fields, since a swap compiles but binds the wrong views.
     */
    public ResumeDialogViewInputBinding(ShapeLinearLayout rootView, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatEditText inputEditText,
            FlexboxLayout tagLayout, AppCompatImageView firstImage, AppCompatImageView secondImage,
            RecyclerView recyclerView, AppCompatTextView hintText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputEditText = inputEditText;
        this.tagLayout = tagLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.recyclerView = recyclerView;
        this.hintText = hintText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
