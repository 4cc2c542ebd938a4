/*
 * Holds the three views of the job_item_search_common layout: a LinearLayout root with an image
 * child and a text child. inflate builds the view tree, attaches it to the parent only when asked,
 * then looks up both children by ID and passes them to the constructor. getRoot hands back the
 * root.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;

import androidx.viewbinding.ViewBindings;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class JobItemSearchCommonBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    public JobItemSearchCommonBinding(
            @NonNull final LinearLayout rootView,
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

    /** Inflates R.layout.job_item_search_common; the views are looked up by id. */
    public static JobItemSearchCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can still build layout
        // params from it while attaching is left to the branch below.
        View root = inflater.inflate(R.layout.job_item_search_common, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true needs a non-null parent, since addView is called on
            // it.
            parent.addView(root);
        }
        return new JobItemSearchCommonBinding((LinearLayout) root, (ImageView) ViewBindings.findChildViewById(root, R.id.icon_image), (TextView) ViewBindings.findChildViewById(root, R.id.title_text));
    }
}
