package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeView;

/**
 * Holds the views of one host item. Every field is final and set only by the constructor, so a
 * binding never swaps its views.
 */
public final class ResumeLinkageRvHostItemBinding implements ViewBinding {
    public final ShapeLinearLayout rootView;

    public final TextView titleView;

    public final ShapeView shapeView;

    public ResumeLinkageRvHostItemBinding(ShapeLinearLayout rootView, TextView titleView,
            ShapeView shapeView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.shapeView = shapeView;
    }

    /**
     * Returns the same ShapeLinearLayout as rootView, typed as a plain View.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
