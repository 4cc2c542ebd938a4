package com.quavoro.course.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

/**
 * root and stateLayout are both StateFrameLayout but are passed separately, and getRoot returns
 * root. Keep the argument order root, recyclerView, stateLayout.
 */
public final class CourseFragmentEducationBuildBinding implements ViewBinding {
    public final StateFrameLayout root;

    public final RecyclerView recyclerView;

    public final StateFrameLayout stateLayout;

    public CourseFragmentEducationBuildBinding(StateFrameLayout root, RecyclerView recyclerView, StateFrameLayout stateLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
