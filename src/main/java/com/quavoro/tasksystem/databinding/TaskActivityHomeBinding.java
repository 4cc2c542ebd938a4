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

/**
 * View binding for the task home screen. All five child views are required, so inflate throws
 * rather than returning a partial binding.
 */
public final class TaskActivityHomeBinding implements ViewBinding {
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final FrameLayout rootLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final CustomTitleBar titleBar;

    public TaskActivityHomeBinding(FrameLayout rootLayout2, ImageView imageView2, ProgressBar progressBar2, RecyclerView recyclerView2, SwipeRefreshLayout refreshLayout2, CustomTitleBar titleBar2) {
        this.rootLayout = rootLayout2;
        this.imageView = imageView2;
        this.progressBar = progressBar2;
        this.recyclerView = recyclerView2;
        this.refreshLayout = refreshLayout2;
        this.titleBar = titleBar2;
    }

    public static TaskActivityHomeBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent and not attached, so the caller must add getRoot() to its
        // container.
        View inflate = layoutInflater.inflate(2131559409, null, false);
        // i always holds the id being looked up, so the exception below names the first view that
        // was not found.
        int i = 2131362144;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362144);
        if (imageView2 != null) {
            i = 2131363745;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131363745);
            if (progressBar2 != null) {
                i = 2131363803;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363803);
                if (recyclerView2 != null) {
                    i = 2131363807;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, 2131363807);
                    if (swipeRefreshLayout != null) {
                        i = 2131364498;
                        CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(inflate, 2131364498);
                        if (customTitleBar != null) {
                            // The layout's root must be a FrameLayout, or this cast throws
                            // ClassCastException.
                            return new TaskActivityHomeBinding((FrameLayout) inflate, imageView2, progressBar2, recyclerView2, swipeRefreshLayout, customTitleBar);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Same view as getRoot(), typed as FrameLayout.
     */
    public final FrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
