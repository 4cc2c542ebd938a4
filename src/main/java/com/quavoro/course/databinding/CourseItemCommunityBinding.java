package com.quavoro.course.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Constructor order is divider, title, author, time, root, recyclerView, so the root comes fifth,
 * not first.
 */
public final class CourseItemCommunityBinding implements ViewBinding {
    public final TextView authorText;

    public final View divider;

    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public final TextView timeText;

    public final TextView titleText;

    /**
     * title, textAuthor and textTime are all TextView, so swapping any two compiles but binds the
     * wrong text.
     */
    public CourseItemCommunityBinding(View divider, TextView title, TextView textAuthor, TextView textTime, ConstraintLayout rootView, RecyclerView recyclerView) {
        this.root = rootView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.titleText = title;
        this.authorText = textAuthor;
        this.timeText = textTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
