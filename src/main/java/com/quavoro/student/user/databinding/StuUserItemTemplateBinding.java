package com.quavoro.student.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The image view is also the root, so imageView and getRoot return the same object.
 */
public final class StuUserItemTemplateBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView imageView;

    public StuUserItemTemplateBinding(@NonNull AppCompatImageView rootView) {
        this.imageView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return imageView;
    }

}
