package com.quavoro.alumni.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.alumni.ui.alumni.weiget.BarChart;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Included company-type block: a BarChart and a ShapeTextView under a ShapeLinearLayout root.
 * AlFragmentAlumniStatBinding holds it as includeCompanyType.
 */
public final class AlIncludeAlumniCompanyTypeBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final BarChart barChart;

    @NonNull
    public final ShapeTextView shapeTextView;

    public AlIncludeAlumniCompanyTypeBinding(ShapeLinearLayout shapeLinearLayout, BarChart barChart, ShapeTextView shapeTextView) {
        this.rootView = shapeLinearLayout;
        this.barChart = barChart;
        this.shapeTextView = shapeTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
