/*
 * Holds typed references to the views of one inflated layout. inflate creates the layout without a
 * parent, looks up five children by id in fixed order, and either returns a fully filled binding
 * or throws, so it never builds a binding with a null field. getRoot and getRootLayout return the
 * same FrameLayout.
 */
package com.quavoro.tasksystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class TaskActivityHomeBinding implements ViewBinding {
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final FrameLayout rootLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final CustomTitleBar titleBar;

    /**
     * Arguments go root first, then imageView, progressBar, recyclerView, refreshLayout, titleBar;
     * this differs from the field declaration order, so calls must match it.
     */
    public TaskActivityHomeBinding(FrameLayout rootLayout, ImageView imageView, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, CustomTitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    public static TaskActivityHomeBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attach false, the layout is created detached and its root's
        // layout parameters are not resolved against any parent.
        View inflate = layoutInflater.inflate(2131559409, null, false);
        // missingId always holds the id being looked up, so the exception below names the first view that
        // was not found.
        int missingId = 2131362144;
        // Each lookup is nested inside the one before, so a child is searched only after every
        // earlier one was found; each cast throws ClassCastException if a view of another type has
        // that id.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362144);
        if (imageView != null) {
            missingId = 2131363745;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131363745);
            if (progressBar != null) {
                missingId = 2131363803;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363803);
                if (recyclerView != null) {
                    missingId = 2131363807;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, 2131363807);
                    if (swipeRefreshLayout != null) {
                        missingId = 2131364498;
                        CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(inflate, 2131364498);
                        if (customTitleBar != null) {
                            // Reached only when all five lookups are non-null; the root cast fails
                            // if the layout's top view is not a FrameLayout.
                            return new TaskActivityHomeBinding((FrameLayout) inflate, imageView, progressBar, recyclerView, swipeRefreshLayout, customTitleBar);
                        }
                    }
                }
            }
        }
        // For example, if the RecyclerView is absent, missingId was last set to 2131363803 and the
        // message carries that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
