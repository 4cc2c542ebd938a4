/*
 * Binds the job_item_search_pre_service_education layout, whose root is a ShapeLinearLayout
 * holding an icon image and a title text. inflate creates the tree, adds it to the parent only
 * when asked, and looks up the two children by ID before constructing the binding. getRoot then
 * returns the root.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;

import androidx.viewbinding.ViewBindings;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

public final class JobItemSearchPreServiceEducationBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    public JobItemSearchPreServiceEducationBinding(
            @NonNull final ShapeLinearLayout rootView,
            @NonNull final ImageView iconImage,
            @NonNull final TextView titleText) {
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates R.layout.job_item_search_pre_service_education; the views are looked up by id. */
    public static JobItemSearchPreServiceEducationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false here so the parent only shapes the layout params. addView below does the
        // attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.job_item_search_pre_service_education, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to ShapeLinearLayout, so the layout's top element must be that class or
        // this throws ClassCastException.
        return new JobItemSearchPreServiceEducationBinding((ShapeLinearLayout) root, (ImageView) ViewBindings.findChildViewById(root, R.id.icon_image), (TextView) ViewBindings.findChildViewById(root, R.id.title_text));
    }
}
