package com.quavoro.job.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.position.widget.SpecialTextView;

/**
 * Work-place section: a title, a plain View and a FrameLayout content slot, with a LinearLayout
 * root.
 */
public final class JobViewWorkPlaceContainerBinding implements ViewBinding {
    public final FrameLayout contentFrame;

    public final LinearLayout rootLayout;

    public final SpecialTextView titleView;

    public final View view;

    /**
     * The arguments run root, title, view, content frame, which is not the field declaration
     * order.
     */
    public JobViewWorkPlaceContainerBinding(LinearLayout linearLayout, SpecialTextView specialTextView, View view, FrameLayout frameLayout) {
        this.rootLayout = linearLayout;
        this.titleView = specialTextView;
        this.view = view;
        this.contentFrame = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
