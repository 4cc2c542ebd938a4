package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * The root is a plain FrameLayout holding an ImageFilterView, a RoundImageView and three text
 * views.
 */
public final class TvItemRecommendLiveBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final ImageFilterView imageFilterView;

    public final RoundImageView roundImageView;

    public final TextView textView;

    public final ShapeTextView shapeTextView;

    public final ShapeTextView secondShapeTextView;

    /**
     * The two trailing ShapeTextView arguments have the same type, so the compiler does not check
     * their order.
     */
    public TvItemRecommendLiveBinding(FrameLayout rootView, ImageFilterView imageFilterView, RoundImageView roundImageView, TextView textView, ShapeTextView shapeTextView, ShapeTextView secondShapeTextView) {
        this.rootView = rootView;
        this.imageFilterView = imageFilterView;
        this.roundImageView = roundImageView;
        this.textView = textView;
        this.shapeTextView = shapeTextView;
        this.secondShapeTextView = secondShapeTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
