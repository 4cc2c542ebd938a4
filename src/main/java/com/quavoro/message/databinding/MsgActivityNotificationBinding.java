/*
 * Inflates the notification list layout and binds its RecyclerView, refresh layout, state layout
 * and title bar beneath a LinearLayout root, throwing with the missing view's name if any lookup
 * returns null.
 */
package com.quavoro.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class MsgActivityNotificationBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final AppRefreshLayout refreshLayout;
    public final LinearLayout root;
    public final StateFrameLayout stateFrameLayout;
    public final CustomTitleBar titleBar;

    public static MsgActivityNotificationBinding inflate(LayoutInflater layoutInflater) {
        // The parent is null, so the root comes back detached and the caller attaches it.
        View viewInflate = layoutInflater.inflate(2131558996, null, false);
        // missingId starts at the list's id, and the else branches overwrite it with the failed id. The
        // one throw below therefore reports the right view.
        int missingId = 2131363318;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131363318);
        if (recyclerView != null) {
            // A view under this id must be an AppRefreshLayout; any other type fails the cast with
            // ClassCastException rather than the missing-view error.
            AppRefreshLayout appRefreshLayout = (AppRefreshLayout) ViewBindings.findChildViewById(viewInflate, 2131363807);
            if (appRefreshLayout != null) {
                StateFrameLayout stateFrameLayout = (StateFrameLayout) ViewBindings.findChildViewById(viewInflate, 2131364208);
                if (stateFrameLayout != null) {
                    CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(viewInflate, 2131364498);
                    if (customTitleBar != null) {
                        return new MsgActivityNotificationBinding((LinearLayout) viewInflate, recyclerView, appRefreshLayout, stateFrameLayout, customTitleBar);
                    }
                    // Set only after the list, refresh layout and state layout were all found. For
                    // example, if just the title bar is absent, missingId becomes 2131364498 and
                    // the throw names it.
                    missingId = 2131364498;
                } else {
                    missingId = 2131364208;
                }
            } else {
                missingId = 2131363807;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Same root as getRoot, typed as LinearLayout.
     */
    public final LinearLayout getRootLayout() {
        return this.root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * Assigns the views as passed; inflate does all null checking before this runs.
     */
    public MsgActivityNotificationBinding(LinearLayout linearLayout, RecyclerView recyclerView, AppRefreshLayout appRefreshLayout, StateFrameLayout stateFrameLayout, CustomTitleBar customTitleBar) {
        this.root = linearLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = appRefreshLayout;
        this.stateFrameLayout = stateFrameLayout;
        this.titleBar = customTitleBar;
    }
}
