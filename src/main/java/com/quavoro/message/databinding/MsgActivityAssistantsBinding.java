/*
 * Inflates the assistants screen layout and gathers its required child views into one holder,
 * failing fast when any is absent. inflate walks the lookups in a fixed nested order and records
 * the id being checked, so that a single NullPointerException names the view that was missing. The
 * included header is resolved against its own root and wrapped in a
 * MsgLayoutAssistantsHeaderBinding. Once built, the object only hands out the views it stored, and
 * getRoot and getRootLayout return the same ConstraintLayout.
 */
package com.quavoro.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class MsgActivityAssistantsBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final View bottomView;
    /**
     * Root of the inflated tree, stored under this name. Both getRoot and getRootLayout return it.
     */
    public final ConstraintLayout destroyed;
    public final View dividerView;
    /**
     * Holds the included header: its CollapsingToolbarLayout root plus the title bar and toolbar
     * found inside it.
     */
    public final MsgLayoutAssistantsHeaderBinding headerBinding;
    public final View placeholderView;
    public final RecyclerView recyclerView;
    public final StateFrameLayout stateFrameLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    public static MsgActivityAssistantsBinding inflate(LayoutInflater layoutInflater) {
        // Inflating with a null parent and attach set to false leaves the returned root detached,
        // so the caller must add getRoot to a window or container itself.
        View viewInflate = layoutInflater.inflate(2131558990, null, false);
        // missingId is set to each id just before its lookup. When a lookup returns null, the final throw
        // therefore reports that view's resource name.
        int missingId = 2131362092;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(viewInflate, 2131362092);
        if (appBarLayout != null) {
            missingId = 2131362271;
            View placeholderView = ViewBindings.findChildViewById(viewInflate, 2131362271);
            if (placeholderView != null) {
                missingId = 2131362585;
                // The coordinator must exist, but no field keeps it. A null here still aborts the
                // whole bind.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(viewInflate, 2131362585);
                if (coordinatorLayout != null) {
                    missingId = 2131362662;
                    View dividerView = ViewBindings.findChildViewById(viewInflate, 2131362662);
                    if (dividerView != null) {
                        missingId = 2131362778;
                        // The constructor stores this view as titleText.
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362778);
                        if (textView != null) {
                            missingId = 2131362918;
                            View headerView = ViewBindings.findChildViewById(viewInflate, 2131362918);
                            if (headerView != null) {
                                // Header children are looked up inside headerView, not the root.
                                // They are tracked in missingHeaderId so the header-level throw names them.
                                int missingHeaderId = 2131364498;
                                CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(headerView, 2131364498);
                                if (customTitleBar != null) {
                                    missingHeaderId = 2131364527;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(headerView, 2131364527);
                                    if (toolbar != null) {
                                        // The header view itself becomes the header binding's
                                        // root. The cast assumes the included layout's top element
                                        // is a CollapsingToolbarLayout; any other type raises
                                        // ClassCastException rather than the missing-view error.
                                        MsgLayoutAssistantsHeaderBinding msgLayoutAssistantsHeaderBinding = new MsgLayoutAssistantsHeaderBinding((CollapsingToolbarLayout) headerView, customTitleBar, toolbar);
                                        missingId = 2131362933;
                                        View bottomView = ViewBindings.findChildViewById(viewInflate, 2131362933);
                                        if (bottomView != null) {
                                            missingId = 2131362942;
                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(viewInflate, 2131362942);
                                            if (subtitleText != null) {
                                                missingId = 2131363318;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131363318);
                                                if (recyclerView != null) {
                                                    missingId = 2131364208;
                                                    StateFrameLayout stateFrameLayout = (StateFrameLayout) ViewBindings.findChildViewById(viewInflate, 2131364208);
                                                    if (stateFrameLayout != null) {
                                                        missingId = 2131364538;
                                                        // Like the coordinator, this image view is only
                                                        // checked for presence and then dropped, so the
                                                        // binding holds no reference to it.
                                                        if (((ImageView) ViewBindings.findChildViewById(viewInflate, 2131364538)) != null) {
                                                            // Casting the inflated root to ConstraintLayout
                                                            // relies on the layout's top element being that
                                                            // type.
                                                            return new MsgActivityAssistantsBinding((ConstraintLayout) viewInflate, appBarLayout, placeholderView, dividerView, textView, msgLayoutAssistantsHeaderBinding, bottomView, subtitleText, recyclerView, stateFrameLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Reached when any lookup after the header fails. At that
                                        // point missingId holds the id of the failed lookup.
                                        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
                                    }
                                }
                                // A view missing inside the included header is reported against the header's resources
                                throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(missingHeaderId)));
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup before the header's children fails: the app bar, placeholder,
        // coordinator, divider, title text or the header itself. missingId then still holds that
        // lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Typed accessor for the same root that getRoot exposes as a plain View.
     */
    public final ConstraintLayout getRootLayout() {
        return this.destroyed;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.destroyed;
    }

    /**
     * The argument order differs from the field declaration order. inflate passes the title
     * TextView fifth and the header binding sixth, so reordering these parameters means updating
     * that call too.
     */
    public MsgActivityAssistantsBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, View placeholderView, View dividerView, TextView textView, MsgLayoutAssistantsHeaderBinding msgLayoutAssistantsHeaderBinding, View bottomView, TextView subtitleText, RecyclerView recyclerView, StateFrameLayout stateFrameLayout) {
        this.destroyed = constraintLayout;
        this.appBar = appBarLayout;
        this.placeholderView = placeholderView;
        this.dividerView = dividerView;
        this.titleText = textView;
        this.headerBinding = msgLayoutAssistantsHeaderBinding;
        this.bottomView = bottomView;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.stateFrameLayout = stateFrameLayout;
    }
}
