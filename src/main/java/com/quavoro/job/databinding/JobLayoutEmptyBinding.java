package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the empty-state layout: one AppCompatTextView inside a FrameLayout root.
 */
public final class JobLayoutEmptyBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Stores the views as given, with no lookup or null check.
     */
    public JobLayoutEmptyBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final AppCompatTextView emptyText) {
        this.rootLayout = rootView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
