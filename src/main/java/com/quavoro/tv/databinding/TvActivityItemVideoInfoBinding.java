package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * Holds a video-info item's views. The ConstraintLayout passed first is the root that getRoot
 * returns.
 */
public final class TvActivityItemVideoInfoBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageFilterView imageView;
    public final ShapeTextView shapeTextView;
    public final AppCompatTextView appCompatTextView;
    public final TextView textView;

    /**
     * Arguments map one-to-one onto fields in declaration order.
     */
    public TvActivityItemVideoInfoBinding(ConstraintLayout constraintLayout, ImageFilterView imageFilterView, ShapeTextView shapeTextView, AppCompatTextView appCompatTextView, TextView textView) {
        this.rootLayout = constraintLayout;
        this.imageView = imageFilterView;
        this.shapeTextView = shapeTextView;
        this.appCompatTextView = appCompatTextView;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
