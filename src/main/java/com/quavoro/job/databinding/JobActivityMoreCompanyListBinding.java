/*
 * Inflates a layout and resolves six required children by ID, one of which is wrapped in a nested
 * binding built from its sub-view. Lookups run in a fixed order, and the first one that returns
 * null ends the chain with an exception naming that resource. On success all references are fixed
 * in final fields, and the root is exposed both as a View and as a LinearLayout.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class JobActivityMoreCompanyListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View placeholderView;

    /**
     * Holds a binding for an included sub-layout rather than a single view, so the views inside it
     * are reached through that binding's own fields.
     */
    @NonNull
    public final JobLayoutHeaderFilterBinding headerFilterBinding;

    @NonNull
    public final AppRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateFrameLayout stateFrameLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    public JobActivityMoreCompanyListBinding(
            @NonNull LinearLayout rootView,
            @NonNull View placeholderView,
            @NonNull JobLayoutHeaderFilterBinding headerFilterBinding,
            @NonNull AppRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull StateFrameLayout stateFrameLayout,
            @NonNull CustomTitleBar titleBar
    ) {
        this.rootView = rootView;
        this.placeholderView = placeholderView;
        this.headerFilterBinding = headerFilterBinding;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.stateFrameLayout = stateFrameLayout;
        this.titleBar = titleBar;
    }

    /**
     * Only the no-parent form exists here, so the root is not attached and gets no LayoutParams
     * built by a parent.
     */
    @NonNull
    public static JobActivityMoreCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(2131558726, null, false);
        int id = 2131362770;
        View placeholderView = ViewBindings.findChildViewById(rootView, id);
        if (placeholderView != null) {
            id = 2131363012;
            // Fetched as a plain View because only its presence and its subtree matter here; it is
            // handed to the nested binding below.
            View headerFilterView = ViewBindings.findChildViewById(rootView, id);
            if (headerFilterView != null) {
                // Called before the remaining lookups, so any failure raised inside bind surfaces
                // before those views are checked.
                JobLayoutHeaderFilterBinding headerFilterBinding = JobLayoutHeaderFilterBinding.bind(headerFilterView);
                id = 2131363807;
                AppRefreshLayout refreshLayout = (AppRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                    id = 2131363925;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        id = 2131364208;
                        StateFrameLayout stateFrameLayout = (StateFrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (stateFrameLayout != null) {
                            id = 2131364498;
                            CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
                            if (titleBar != null) {
                                // The root is cast to LinearLayout only here, after every child is
                                // found, so a root of another type fails with ClassCastException
                                // only once all lookups pass.
                                return new JobActivityMoreCompanyListBinding((LinearLayout) rootView, placeholderView, headerFilterBinding, refreshLayout, recyclerView, stateFrameLayout, titleBar);
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the first lookup that returned null. For example, a missing
        // refreshLayout leaves id at the third value, the one set just before its lookup, and that
        // resource is named.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout.
     */
    @NonNull
    public final LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
