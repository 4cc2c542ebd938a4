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

    public CommunityActivityIndexBinding(ConstraintLayout constraintLayout, CustomTitleBar customTitleBar, ViewPager2 viewPager2) {
        this.rootLayout = constraintLayout;
        this.titleBar = customTitleBar;
        this.pager = viewPager2;
    }

    /**
     * Inflates the layout without a parent, so the caller must attach the root. Throws
     * NullPointerException naming the first required view that is not found.
     */
    public static CommunityActivityIndexBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558541, null, false);
        // Holds the ID being checked, so the exception message names the view that was missing.
        int i4 = 2131364498;
        CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(inflate, 2131364498);
        if (customTitleBar != null) {
            i4 = 2131365174;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, 2131365174);
            if (viewPager2 != null) {
                // The root is cast to ConstraintLayout, so the layout's top element must be one.
                return new CommunityActivityIndexBinding((ConstraintLayout) inflate, customTitleBar, viewPager2);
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
