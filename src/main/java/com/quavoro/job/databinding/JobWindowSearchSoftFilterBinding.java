/*
 * Wraps job_window_search_soft_filter, a LinearLayoutCompat root with two ShapeTextView options,
 * through a single inflate method.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;

import androidx.viewbinding.ViewBindings;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class JobWindowSearchSoftFilterBinding implements ViewBinding {
    public final ShapeTextView firstOption;

    public final LinearLayoutCompat rootLayout;
    public final ShapeTextView secondOption;

    public JobWindowSearchSoftFilterBinding(LinearLayoutCompat linearLayoutCompat, ShapeTextView shapeTextView, ShapeTextView shapeTextView2) {
        this.rootLayout = linearLayoutCompat;
        this.firstOption = shapeTextView;
        this.secondOption = shapeTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

    /** Inflates R.layout.job_window_search_soft_filter; the views are looked up by id. */
    public static JobWindowSearchSoftFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.job_window_search_soft_filter, parent, false);
        // The root is added only on request, so parent must be non-null when attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        // firstOption and secondOption share a type, so the argument order here is all that
        // decides which field gets which view.
        return new JobWindowSearchSoftFilterBinding((LinearLayoutCompat) root, (ShapeTextView) ViewBindings.findChildViewById(root, R.id.first_option), (ShapeTextView) ViewBindings.findChildViewById(root, R.id.second_option));
    }
}
