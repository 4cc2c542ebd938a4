package com.quavoro.alumni.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.alumni.ui.alumni.weiget.BorderLinearLayout;
import com.quavoro.alumni.ui.alumni.weiget.FeatureIndicator;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Top block of the alumni screen. AlActivityAlumniBinding.inflate() builds it only after finding
 * all five children inside the include.
 */
public final class AlIncludeAlumniTopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BorderLinearLayout borderLayout;

    @NonNull
    public final AppCompatImageView ivHuizhang;

    @NonNull
    public final ShapeTextView tvAlumniStatid;

    @NonNull
    public final ShapeTextView tvInviteCount;

    @NonNull
    public final FeatureIndicator weightBottom;

    /**
     * Argument order matches that inflate call: border layout, image, the two ShapeTextViews, then
     * the indicator.
     */
    public AlIncludeAlumniTopBinding(ConstraintLayout constraintLayout, BorderLinearLayout borderLinearLayout, AppCompatImageView appCompatImageView, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, FeatureIndicator featureIndicator) {
        this.rootView = constraintLayout;
        this.borderLayout = borderLinearLayout;
        this.ivHuizhang = appCompatImageView;
        this.tvAlumniStatid = shapeTextView;
        this.tvInviteCount = shapeTextView2;
        this.weightBottom = featureIndicator;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
