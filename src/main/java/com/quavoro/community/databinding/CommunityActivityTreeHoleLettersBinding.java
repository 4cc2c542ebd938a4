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

/**
 * Binding for the tree hole letters screen.
 */
public final class CommunityActivityTreeHoleLettersBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final StateFrameLayout stateFrame;

    public final ShapeTextView stvPostLetterBtn;

    public final ShapeTextView stvTreeHoleBtn;

    public final CustomTitleBar titleBar;

    public CommunityActivityTreeHoleLettersBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, StateFrameLayout stateFrameLayout, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, CustomTitleBar customTitleBar) {
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.stateFrame = stateFrameLayout;
        this.stvPostLetterBtn = shapeTextView;
        this.stvTreeHoleBtn = shapeTextView2;
        this.titleBar = customTitleBar;
    }

    /**
     * Inflates without a parent and looks up six required views in constructor order. Any missing
     * view throws a NullPointerException, so a partly filled binding is never returned.
     */
    public static CommunityActivityTreeHoleLettersBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558550, null, false);
        // i4 is reassigned before each lookup, so on failure it holds the ID of the first view
        // that was not found.
        int i4 = 2131363924;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363924);
        if (recyclerView != null) {
            i4 = 2131364186;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, 2131364186);
            if (swipeRefreshLayout != null) {
                i4 = 2131364208;
                StateFrameLayout stateFrameLayout = (StateFrameLayout) ViewBindings.findChildViewById(inflate, 2131364208);
                if (stateFrameLayout != null) {
                    i4 = 2131364298;
                    // Two views here share the ShapeTextView type. The first one found becomes
                    // stvPostLetterBtn and the second stvTreeHoleBtn, and swapping the lookups would
                    // still compile.
                    ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(inflate, 2131364298);
                    if (shapeTextView != null) {
                        i4 = 2131364338;
                        ShapeTextView shapeTextView2 = (ShapeTextView) ViewBindings.findChildViewById(inflate, 2131364338);
                        if (shapeTextView2 != null) {
                            i4 = 2131364498;
                            CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(inflate, 2131364498);
                            if (customTitleBar != null) {
                                // The inflated root is cast to ConstraintLayout. A layout with a
                                // different top element would fail here with ClassCastException.
                                return new CommunityActivityTreeHoleLettersBinding((ConstraintLayout) inflate, recyclerView, swipeRefreshLayout, stateFrameLayout, shapeTextView, shapeTextView2, customTitleBar);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
