/*
 * Inflates the tabloid layout and binds its swipe-refresh container, list, state layout and title
 * bar under a LinearLayoutCompat root, throwing a NullPointerException that names the first
 * missing view.
 */
package com.quavoro.message.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class MsgActivityTabloidBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat root;
    public final StateFrameLayout stateFrameLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final CustomTitleBar titleBar;

    public static MsgActivityTabloidBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the returned root stays detached until the caller attaches it.
        View viewInflate = layoutInflater.inflate(2131558997, null, false);
        // missingId is set before each of the first two lookups and overwritten only on later failures. A
        // missing list therefore reports 2131363925 without needing its own else branch.
        int missingId = 2131363807;
        // Looked up first. If it is absent, missingId still holds its id and the throw names it.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(viewInflate, 2131363807);
        if (swipeRefreshLayout != null) {
            missingId = 2131363925;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131363925);
            if (recyclerView != null) {
                StateFrameLayout stateFrameLayout = (StateFrameLayout) ViewBindings.findChildViewById(viewInflate, 2131364208);
                if (stateFrameLayout != null) {
                    CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(viewInflate, 2131364498);
                    if (customTitleBar != null) {
                        // The argument order matches the constructor: root, swipe-refresh layout,
                        // list, state layout, title bar.
                        return new MsgActivityTabloidBinding((LinearLayoutCompat) viewInflate, swipeRefreshLayout, recyclerView, stateFrameLayout, customTitleBar);
                    }
                    // Reached only after the first three lookups succeed. A missing title bar
                    // replaces the list id stored earlier with 2131364498.
                    missingId = 2131364498;
                } else {
                    // A missing state layout replaces the list id set earlier, so the throw names
                    // the state layout instead.
                    missingId = 2131364208;
                }
            }
        }
        // Reached only when a lookup returned null; missingId names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Same LinearLayoutCompat as getRoot, typed for callers that need the concrete class.
     */
    public final LinearLayoutCompat getRootLayout() {
        return this.root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * Stores the views with no checks of its own; when inflate is the caller, none of them is
     * null.
     */
    public MsgActivityTabloidBinding(LinearLayoutCompat linearLayoutCompat, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, StateFrameLayout stateFrameLayout, CustomTitleBar customTitleBar) {
        this.root = linearLayoutCompat;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.stateFrameLayout = stateFrameLayout;
        this.titleBar = customTitleBar;
    }
}
