package com.quavoro.student.user.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeView;

/**
 * Binding for a photo loading layout, rooted at a ConstraintLayout.
 */
public final class StuUserViewGeneratePhotoLoadingBinding implements ViewBinding {

    public final RoundImageView photoImage;

    public final ShapeView loadingShape;

    public final ConstraintLayout rootLayout;

    /**
     * Root first, then the photo image, then the loading shape.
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

}
