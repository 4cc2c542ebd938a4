package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The root itself is the ShapeTextView. There are no child view fields, so text is set on
 * rootView.
 */
public final class JobItemCategoryBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView rootView;

    public JobItemCategoryBinding(@NonNull ShapeTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
