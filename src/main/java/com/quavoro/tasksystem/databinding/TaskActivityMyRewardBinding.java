/*
 * Binds four child views of one inflated layout under a LinearLayout root. inflate creates the
 * layout without a parent, finds recyclerView, refreshLayout, stateLayout and titleBar in that
 * order, and returns a binding only if all four exist; the first absent one aborts with a
 * NullPointerException naming its resource. getRoot and getRootLayout return the same object.
 */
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

public final class TaskActivityMyRewardBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout rootLayout;
    public final StateFrameLayout stateLayout;
    public final CustomTitleBar titleBar;

    /**
     * Parameters follow root, recyclerView, refreshLayout, stateLayout, titleBar.
     */
    public TaskActivityMyRewardBinding(LinearLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, StateFrameLayout stateFrameLayout, CustomTitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateFrameLayout;
        this.titleBar = titleBar;
    }

    public static TaskActivityMyRewardBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root's layout parameters are not resolved here.
        View inflate = layoutInflater.inflate(2131559411, null, false);
        // missingId is updated before every lookup so that it always names the view being searched
        // when a null ends the chain.
        int missingId = 2131363803;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363803);
        if (recyclerView != null) {
            missingId = 2131363807;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, 2131363807);
            if (swipeRefreshLayout != null) {
                missingId = 2131364208;
                StateFrameLayout stateFrameLayout = (StateFrameLayout) ViewBindings.findChildViewById(inflate, 2131364208);
                if (stateFrameLayout != null) {
                    missingId = 2131364498;
                    CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(inflate, 2131364498);
                    if (customTitleBar != null) {
                        // Casts the inflated root to LinearLayout, which throws if the layout's
                        // top view is another type.
                        return new TaskActivityMyRewardBinding((LinearLayout) inflate, recyclerView, swipeRefreshLayout, stateFrameLayout, customTitleBar);
                    }
                }
            }
        }
        // For example, if stateLayout is absent, missingId holds 2131364208 at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
