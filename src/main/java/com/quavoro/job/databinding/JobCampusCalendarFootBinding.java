package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The only bound view is the root itself, a ShapeTextView, and getRoot() returns it.
 */
public final class JobCampusCalendarFootBinding implements ViewBinding {
    @NonNull
    public final ShapeTextView rootView;

    public JobCampusCalendarFootBinding(@NonNull ShapeTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
