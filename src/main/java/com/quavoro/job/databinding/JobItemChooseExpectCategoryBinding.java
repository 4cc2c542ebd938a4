package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The root itself is the ShapeTextView. With no child view fields, all content goes through
 * rootView.
 */
public final class JobItemChooseExpectCategoryBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView rootView;

    public JobItemChooseExpectCategoryBinding(@NonNull ShapeTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
