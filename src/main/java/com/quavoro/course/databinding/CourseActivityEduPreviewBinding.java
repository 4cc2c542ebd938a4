package com.quavoro.course.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The root is a LinearLayout and the FrameLayout container is passed in separately. getRoot
 * returns only the root, never the container.
 */
public final class CourseActivityEduPreviewBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout container;

    public CourseActivityEduPreviewBinding(LinearLayout rootView, FrameLayout frameLayout) {
        this.root = rootView;
        this.container = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
