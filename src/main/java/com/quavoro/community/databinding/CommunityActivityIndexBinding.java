/*
 * Holds the inflated layout's ConstraintLayout root, its title bar and its ViewPager2. Only a
 * one-argument inflate exists. It inflates with no parent, so the root gets no layout params from
 * a container. It then looks up both children by numeric ID and, when either is absent, throws an
 * exception naming the resource.
 */
package com.quavoro.community.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class CommunityActivityIndexBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final CustomTitleBar titleBar;

    public final ViewPager2 pager;

    public CommunityActivityIndexBinding(ConstraintLayout rootLayout, CustomTitleBar titleBar, ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.pager = pager;
    }

    public static CommunityActivityIndexBinding inflate(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(2131558541, null, false);
        // missingId is set to each ID just before its lookup, so the exception names the title bar
        // if both views are absent.
        int missingId = 2131364498;
        CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, 2131364498);
        if (titleBar != null) {
            missingId = 2131365174;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131365174);
            if (pager != null) {
                return new CommunityActivityIndexBinding((ConstraintLayout) rootView, titleBar, pager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the same view as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
