/*
 * Binds the push settings screen, which holds a title bar and a RecyclerView under a LinearLayout
 * root. inflate() checks both children, recycler_view first, and builds the binding only when both
 * are found. getRootLayout() and getRoot() return the same root.
 */
package com.quavoro.setting.databinding;

import android.view.LayoutInflater;
import com.quavoro.setting.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class SetActivityPushSettingBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final CustomTitleBar titleBar;

    public SetActivityPushSettingBinding(LinearLayout linearLayout, RecyclerView recyclerView, CustomTitleBar customTitleBar) {
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.titleBar = customTitleBar;
    }

    // Inflates the layout and binds every required child view, failing on the first missing one.
    public static SetActivityPushSettingBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent, so no container layout params apply and the root is unattached.
        View viewInflate = layoutInflater.inflate(R.layout.set_activity_push_setting, null, false);
        int missingId = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.recycler_view);
        if (recyclerView != null) {
            missingId = R.id.title_bar;
            CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(viewInflate, R.id.title_bar);
            if (customTitleBar != null) {
                // The root is cast to LinearLayout only here, after both lookups succeed; a root
                // of another class fails then with ClassCastException.
                return new SetActivityPushSettingBinding((LinearLayout) viewInflate, recyclerView, customTitleBar);
            }
        }
        // Reached when either lookup returned null. missingId still holds the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Typed as LinearLayout; getRoot() returns the same object as a View.
     */
    public final LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
