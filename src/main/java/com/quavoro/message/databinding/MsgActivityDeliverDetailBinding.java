/*
 * Inflates the deliver-detail layout and binds its divider, list and title bar, throwing a
 * NullPointerException that names the first missing view.
 */
package com.quavoro.message.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class MsgActivityDeliverDetailBinding implements ViewBinding {
    public final View dividerView;
    public final RecyclerView recyclerView;
    /**
     * Root of the inflated tree; inflate's cast assumes the layout's top element is a
     * ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final CustomTitleBar titleBar;

    public static MsgActivityDeliverDetailBinding inflate(LayoutInflater layoutInflater) {
        // The parent is null, so the root comes back detached for the caller to attach.
        View viewInflate = layoutInflater.inflate(2131558991, null, false);
        // Starts at the divider's id. Later branches overwrite it only when the list or title bar
        // lookup fails, so the throw always names the first null lookup. For example, with only
        // the title bar missing, the first two checks pass and missingId becomes 2131364498.
        int missingId = 2131362770;
        View dividerView = ViewBindings.findChildViewById(viewInflate, 2131362770);
        if (dividerView != null) {
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131363925);
            if (recyclerView != null) {
                CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(viewInflate, 2131364498);
                if (customTitleBar != null) {
                    return new MsgActivityDeliverDetailBinding((ConstraintLayout) viewInflate, dividerView, recyclerView, customTitleBar);
                }
                missingId = 2131364498;
            } else {
                missingId = 2131363925;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public MsgActivityDeliverDetailBinding(ConstraintLayout constraintLayout, View dividerView, RecyclerView recyclerView, CustomTitleBar customTitleBar) {
        this.rootView = constraintLayout;
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
        this.titleBar = customTitleBar;
    }
}
