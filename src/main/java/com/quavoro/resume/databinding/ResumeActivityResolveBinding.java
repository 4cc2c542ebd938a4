/*
 * Binds a layout whose root is a LinearLayoutCompat to its state frame and title bar. inflate
 * inflates it with no parent, checks both ids in turn and returns the binding, or throws a
 * NullPointerException with the resource name of the first id not found.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.R;

public final class ResumeActivityResolveBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final StateFrameLayout stateLayout;

    public final CustomTitleBar titleBar;

    public ResumeActivityResolveBinding(LinearLayoutCompat rootView, StateFrameLayout stateLayout,
            CustomTitleBar titleBar) {
        this.rootView = rootView;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot but keeps the LinearLayoutCompat type.
     */
    public final LinearLayoutCompat getRootLayout() {
        return rootView;
    }

    public static ResumeActivityResolveBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(2131559255, null, false);
        // id holds the view that was looked up last, so the error can name the missing one
        int id;
        // On success the return inside this block leaves the method, so only a break reaches the
        // error lines after it.
        missingId: {
            id = R.id.state_layout;
            StateFrameLayout stateLayout = (StateFrameLayout) ViewBindings.findChildViewById(rootView, R.id.state_layout);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
            return new ResumeActivityResolveBinding((LinearLayoutCompat) rootView, stateLayout, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
