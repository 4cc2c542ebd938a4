package com.quavoro.job.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Only title is kept as a field. The ShapeLinearLayout root is reached through rootView, and
 * getRoot returns it as a View.
 */
public final class JobItemChooseExpectCategorySelectedBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView title;

    public JobItemChooseExpectCategorySelectedBinding(@NonNull ShapeLinearLayout rootView,
                                                      @NonNull AppCompatImageView arrow, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
