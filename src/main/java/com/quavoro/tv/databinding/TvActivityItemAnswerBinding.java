package com.quavoro.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The whole item is one ShapeTextView, so that view is both the root and the only bound view.
 */
public final class TvActivityItemAnswerBinding implements ViewBinding {

    public final ShapeTextView rootView;

    public TvActivityItemAnswerBinding(ShapeTextView shapeTextView) {
        this.rootView = shapeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
