package com.quavoro.student.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for the update-photo screen. Every field is final and set once in the constructor.
 */
public final class StuUserActivityUpdatePhotoBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final ShapeTextView shapeTextView;

    @NonNull
    public final RoundImageView roundImageView;

    @NonNull
    public final ShapeLinearLayout shapeLinearLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final AppCompatTextView textView;

    public StuUserActivityUpdatePhotoBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ShapeTextView shapeTextView, @NonNull RoundImageView roundImageView,
            @NonNull ShapeLinearLayout shapeLinearLayout, @NonNull CustomTitleBar titleBar,
            @NonNull AppCompatTextView textView) {
        this.rootLayout = rootView;
        this.shapeTextView = shapeTextView;
        this.roundImageView = roundImageView;
        this.shapeLinearLayout = shapeLinearLayout;
        this.titleBar = titleBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
