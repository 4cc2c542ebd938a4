/*
 * Binds the stu_user_view_generate_photo_loading layout: a ConstraintLayout root holding a rounded
 * photo image and a shape view. Inflation always goes through bind. bind requires both children
 * and throws, naming the missing ID, when either is absent.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeView;

public final class StuUserViewGeneratePhotoLoadingBinding implements ViewBinding {

    public final RoundImageView photoImage;

    public final ShapeView loadingShape;

    public final ConstraintLayout rootLayout;

    /**
     * Fields are assigned as given. The three parameter types differ, so a swapped argument would
     * not compile.
     */
    public StuUserViewGeneratePhotoLoadingBinding(ConstraintLayout rootLayout, RoundImageView photoImage, ShapeView loadingShape) {
        this.rootLayout = rootLayout;
        this.photoImage = photoImage;
        this.loadingShape = loadingShape;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StuUserViewGeneratePhotoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuUserViewGeneratePhotoLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Here parent only supplies layout params. The view is added by hand below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.stu_user_view_generate_photo_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuUserViewGeneratePhotoLoadingBinding bind(@NonNull View rootView) {
        int id;
        // Looks up photo_image first. If both children are missing, the error reports photo_image,
        // because the block exits on the first failure.
        missingId: {
            id = R.id.photo_image;
            RoundImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.loading_shape;
            ShapeView loadingShape = ViewBindings.findChildViewById(rootView, id);
            if (loadingShape == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new StuUserViewGeneratePhotoLoadingBinding((ConstraintLayout) rootView, photoImage, loadingShape);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
