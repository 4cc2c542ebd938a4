package com.quavoro.tasksystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Binding for the reward list screen. All four child views are required.
 */
public final class TaskActivityMyRewardBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout rootLayout;
    public final StateFrameLayout stateLayout;
    public final CustomTitleBar titleBar;

    public TaskActivityMyRewardBinding(LinearLayout rootLayout2, RecyclerView recyclerView2, SwipeRefreshLayout refreshLayout2, StateFrameLayout stateFrameLayout, CustomTitleBar titleBar2) {
        this.rootLayout = rootLayout2;
        this.recyclerView = recyclerView2;
        this.refreshLayout = refreshLayout2;
        this.stateLayout = stateFrameLayout;
        this.titleBar = titleBar2;
    }

    public static TaskActivityMyRewardBinding inflate(LayoutInflater layoutInflater) {
        // No parent and attachToRoot false, so the root comes back detached.
        View inflate = layoutInflater.inflate(2131559411, null, false);
        // Updated before each lookup so the error message reports the first missing id.
        int i = 2131363803;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363803);
        if (recyclerView2 != null) {
            i = 2131363807;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, 2131363807);
            if (swipeRefreshLayout != null) {
                i = 2131364208;
                StateFrameLayout stateFrameLayout = (StateFrameLayout) ViewBindings.findChildViewById(inflate, 2131364208);
                if (stateFrameLayout != null) {
                    i = 2131364498;
                    CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(inflate, 2131364498);
                    if (customTitleBar != null) {
                        // The root must be a LinearLayout, otherwise this cast throws.
                        return new TaskActivityMyRewardBinding((LinearLayout) inflate, recyclerView2, swipeRefreshLayout, stateFrameLayout, customTitleBar);
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Returns the same view as getRoot() with its concrete type.
     */
    public final LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
