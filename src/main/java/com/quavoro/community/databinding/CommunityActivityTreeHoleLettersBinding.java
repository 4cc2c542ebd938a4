/*
 * Binds a ConstraintLayout root holding a RecyclerView, a swipe refresh layout, a state frame, two
 * shape text views and a title bar. The only entry point, inflate, inflates with no parent, so the
 * root gets no layout params from a container. It then resolves all six children by numeric ID in
 * a nested chain. Any absent child ends in a NullPointerException naming its resource, and
 * getRootLayout and getRoot both return the root.
 */
package com.quavoro.community.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityActivityTreeHoleLettersBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final StateFrameLayout stateFrame;

    public final ShapeTextView stvPostLetterBtn;

    public final ShapeTextView stvTreeHoleBtn;

    public final CustomTitleBar titleBar;

    /**
     * Parameter order and field order agree, so inflate passes the six children in the same
     * sequence it looked them up.
     */
    public CommunityActivityTreeHoleLettersBinding(ConstraintLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, StateFrameLayout stateFrame, ShapeTextView stvPostLetterBtn, ShapeTextView stvTreeHoleBtn, CustomTitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateFrame = stateFrame;
        this.stvPostLetterBtn = stvPostLetterBtn;
        this.stvTreeHoleBtn = stvTreeHoleBtn;
        this.titleBar = titleBar;
    }

    public static CommunityActivityTreeHoleLettersBinding inflate(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(2131558550, null, false);
        // missingId is reassigned before each lookup, so on failure it holds the ID of the first view
        // that was not found.
        int missingId = 2131363924;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363924);
        if (recyclerView != null) {
            missingId = 2131364186;
            // The refresh layout is checked only after the recycler view is found, so if both are
            // absent the error names the recycler view.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, 2131364186);
            if (refreshLayout != null) {
                missingId = 2131364208;
                StateFrameLayout stateFrame = (StateFrameLayout) ViewBindings.findChildViewById(rootView, 2131364208);
                if (stateFrame != null) {
                    missingId = 2131364298;
                    // Two views here share the ShapeTextView type. The first one found becomes
                    // stvPostLetterBtn and the second stvTreeHoleBtn, and swapping the lookups would
                    // still compile.
                    ShapeTextView stvPostLetterBtn = (ShapeTextView) ViewBindings.findChildViewById(rootView, 2131364298);
                    if (stvPostLetterBtn != null) {
                        missingId = 2131364338;
                        ShapeTextView stvTreeHoleBtn = (ShapeTextView) ViewBindings.findChildViewById(rootView, 2131364338);
                        if (stvTreeHoleBtn != null) {
                            missingId = 2131364498;
                            CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, 2131364498);
                            if (titleBar != null) {
                                // The root cast requires a ConstraintLayout. Any other top-level
                                // view type throws ClassCastException here instead of the
                                // missing-view exception.
                                return new CommunityActivityTreeHoleLettersBinding((ConstraintLayout) rootView, recyclerView, refreshLayout, stateFrame, stvPostLetterBtn, stvTreeHoleBtn, titleBar);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName resolves the ID left in missingId
        // into the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
