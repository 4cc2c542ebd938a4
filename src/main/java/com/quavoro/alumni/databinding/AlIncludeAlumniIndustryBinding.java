package com.quavoro.alumni.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Included industry block: a RecyclerView and a ShapeTextView under a ShapeLinearLayout root.
 * AlFragmentAlumniStatBinding holds it as includeIndustry.
 */
public final class AlIncludeAlumniIndustryBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeTextView shapeTextView;

    public AlIncludeAlumniIndustryBinding(ShapeLinearLayout shapeLinearLayout, RecyclerView recyclerView, ShapeTextView shapeTextView) {
        this.rootView = shapeLinearLayout;
        this.recyclerView = recyclerView;
        this.shapeTextView = shapeTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
