package com.quavoro.resume.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

public final class ResumeItemHobbyWithDelBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView hobbyText;

    @NonNull
    public final ShapeLinearLayout rootLayout;

    /**
     * The shape linear layout is stored and returned as root. hobbyText holds the label view.
     */
    public ResumeItemHobbyWithDelBinding(@NonNull ShapeLinearLayout rootLayout, @NonNull AppCompatImageView deleteIcon, @NonNull AppCompatTextView hobbyText) {
        this.rootLayout = rootLayout;
        this.hobbyText = hobbyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
