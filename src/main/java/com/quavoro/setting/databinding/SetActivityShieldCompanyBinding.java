/*
 * Binds the set_activity_shield_company layout, a ConstraintLayout root holding a divider view, an
 * action button, a frame layout, a recycler view and a title bar. inflate inflates the layout
 * detached from any parent and looks up the five children in order. It builds the binding only
 * when all five are found. Otherwise it throws a NullPointerException carrying the resource name
 * of the first id that came back null.
 */
package com.quavoro.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.setting.R;

public final class SetActivityShieldCompanyBinding implements ViewBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final AppPrimaryButton actionButton;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    public SetActivityShieldCompanyBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider, @NonNull AppPrimaryButton actionButton, @NonNull FrameLayout contentFrame, @NonNull RecyclerView recyclerView, @NonNull CustomTitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static SetActivityShieldCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent leaves the root without container layout params until the caller
        // attaches it.
        View root = inflater.inflate(R.layout.set_activity_shield_company, null, false);
        // id tracks the lookup in progress. divider is kept as a plain View, so its lookup needs
        // no cast.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(root, R.id.divider);
        if (divider != null) {
            id = R.id.action_button;
            AppPrimaryButton actionButton = (AppPrimaryButton) ViewBindings.findChildViewById(root, R.id.action_button);
            if (actionButton != null) {
                id = R.id.content_frame;
                FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.content_frame);
                if(contentFrame != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycler_view);
                    if(recyclerView != null) {
                        id = R.id.title_bar;
                        CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(root, R.id.title_bar);
                        if(titleBar != null) {
                            // Reached only when all five lookups returned non-null. The root cast
                            // requires the layout's top element to be a ConstraintLayout.
                            return new SetActivityShieldCompanyBinding((ConstraintLayout) root, divider, actionButton, contentFrame, recyclerView, titleBar);
                        }
                    }
                }
            }
        }
        // Example: if divider, actionButton and contentFrame resolve but recyclerView does not, id
        // is R.id.recycler_view here, and its resource name goes into the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
