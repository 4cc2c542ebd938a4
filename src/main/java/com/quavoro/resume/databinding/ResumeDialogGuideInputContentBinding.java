package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ResumeDialogGuideInputContentBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * A nested binding, not a View. Its own fields reach the views of that part of the layout.
     */
    public final ResumeDialogViewInputBinding viewInputBinding;

    /**
     * Typed as plain View, so any view class fits here.
     */
    public final View divider;

    public ResumeDialogGuideInputContentBinding(FrameLayout rootView,
            ResumeDialogViewInputBinding viewInputBinding, View divider) {
        this.rootView = rootView;
        this.viewInputBinding = viewInputBinding;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
