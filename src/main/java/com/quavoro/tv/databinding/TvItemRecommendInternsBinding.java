package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class TvItemRecommendInternsBinding implements ViewBinding {

    public final ShapeConstraintLayout rootView;
    public final ShapeTextView shapeTextView;

    public final TextView textView;

    public final ShapeTextView secondShapeTextView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    /**
     * Parameters alternate between ShapeTextView and TextView; keep this order, as same-typed
     * arguments would swap without a compile error.
     */
    public TvItemRecommendInternsBinding(ShapeConstraintLayout rootView, ShapeTextView shapeTextView, TextView textView, ShapeTextView secondShapeTextView, TextView secondTextView, TextView thirdTextView) {
        this.rootView = rootView;
        this.shapeTextView = shapeTextView;
        this.textView = textView;
        this.secondShapeTextView = secondShapeTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
