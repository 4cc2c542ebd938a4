/*
 * Binds one inflated layout with a LinearLayout root to three required children: a plain frame, a
 * state frame and a title bar. inflate inflates the layout, finds the children by id in that order
 * and builds the binding only when all three exist. Otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.R;

public final class ResumeActivityPreviewSnapResumeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout frameLayout;

    public final StateFrameLayout stateLayout;

    public final CustomTitleBar titleBar;

    public ResumeActivityPreviewSnapResumeBinding(LinearLayout rootView, FrameLayout frameLayout,
            StateFrameLayout stateLayout, CustomTitleBar titleBar) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers can use it without
     * casting.
     */
    public final LinearLayout getRootLayout() {
        return rootView;
    }

    public static ResumeActivityPreviewSnapResumeBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent, so nothing is attached and the root's layout_
        // attributes produce no LayoutParams until the caller adds it somewhere.
        View rootView = inflater.inflate(2131559254, null, false);
        // id holds the view that was looked up last, so the error can name the missing one
        int id;
        // Lookup order decides which id is reported. If both state_layout and title_bar are
        // missing, only state_layout is named, because the first break ends the search.
        missingId: {
            id = R.id.frame_layout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_layout);
            if (frameLayout == null) {
                break missingId;
            }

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

            return new ResumeActivityPreviewSnapResumeBinding((LinearLayout) rootView, frameLayout,
                    stateLayout, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
