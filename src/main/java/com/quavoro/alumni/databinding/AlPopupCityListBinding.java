package com.quavoro.alumni.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for a FrameLayout popup with a primary button, a shape text view and a list.
 */
public final class AlPopupCityListBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final AppPrimaryButton primaryButton;

    public final ShapeTextView shapeTextView;

    public final RecyclerView recyclerView;

    /**
     * The arguments are root, button, shape text view, then the RecyclerView. This is the same
     * order as the other popup bindings in this package.
     */
    public AlPopupCityListBinding(FrameLayout frameLayout, AppPrimaryButton appPrimaryButton, ShapeTextView shapeTextView, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.primaryButton = appPrimaryButton;
        this.shapeTextView = shapeTextView;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
