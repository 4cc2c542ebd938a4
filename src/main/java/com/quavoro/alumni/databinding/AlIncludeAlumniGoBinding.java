package com.quavoro.alumni.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.alumni.ui.alumni.weiget.FanChart;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Included block with a FanChart and a ShapeTextView under a ShapeLinearLayout root.
 * AlFragmentAlumniStatBinding holds it as includeGo.
 */
public final class AlIncludeAlumniGoBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final FanChart fanChart;

    @NonNull
    public final ShapeTextView shapeTextView;

    public AlIncludeAlumniGoBinding(ShapeLinearLayout shapeLinearLayout, FanChart fanChart, ShapeTextView shapeTextView) {
        this.rootView = shapeLinearLayout;
        this.fanChart = fanChart;
        this.shapeTextView = shapeTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
