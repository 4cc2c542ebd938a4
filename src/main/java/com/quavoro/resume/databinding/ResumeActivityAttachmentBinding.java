/*
 * Holds four required child views and the LinearLayout root of the layout that inflate loads.
 * inflate inflates the layout with no parent and then checks each child in a nested chain. Only a
 * complete chain returns a binding; any null falls through to a NullPointerException that names
 * the id tried last.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ResumeActivityAttachmentBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final AppPrimaryButton submitButton;
    public final RecyclerView listView;
    public final StateFrameLayout stateLayout;
    public final CustomTitleBar titleBar;

    public ResumeActivityAttachmentBinding(LinearLayout rootLayout, AppPrimaryButton submitButton, RecyclerView listView, StateFrameLayout stateLayout, CustomTitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.listView = listView;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers skip the cast.
     */
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    public static ResumeActivityAttachmentBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, which must be a
        // LinearLayout for the cast at the end.
        View view = inflater.inflate(2131559235, null, false);
        // Holds the id of the view being looked up, reported if it is missing.
        int viewId = 2131362288;
        // viewId is updated before each lookup so the error names the view that failed.
        AppPrimaryButton submitButton = (AppPrimaryButton) ViewBindings.findChildViewById(view, 2131362288);
        if (submitButton != null) {
            viewId = 2131363925;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363925);
            if (listView != null) {
                viewId = 2131364208;
                StateFrameLayout stateLayout = (StateFrameLayout) ViewBindings.findChildViewById(view, 2131364208);
                if (stateLayout != null) {
                    viewId = 2131364498;
                    CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(view, 2131364498);
                    if (titleBar != null) {
                        // Reached only when all four lookups have succeeded; the root cast happens
                        // last.
                        return new ResumeActivityAttachmentBinding((LinearLayout) view, submitButton, listView, stateLayout, titleBar);
                    }
                }
            }
        }
        // For example, if submitButton is found but the RecyclerView is not, viewId is 2131363925
        // here, and that id's resource name goes into the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
