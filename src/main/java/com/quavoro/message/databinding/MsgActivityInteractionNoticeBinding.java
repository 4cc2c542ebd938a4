/*
 * Inflates the interaction-notice layout and binds its title bar and ViewPager2 beneath a
 * LinearLayout root, throwing with the missing view's resource name if either is absent.
 */
package com.quavoro.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class MsgActivityInteractionNoticeBinding implements ViewBinding {
    public final LinearLayout root;
    public final CustomTitleBar titleBar;
    public final ViewPager2 viewPager;

    public static MsgActivityInteractionNoticeBinding inflate(LayoutInflater layoutInflater) {
        // The parent is null, so the caller must attach the returned root.
        View viewInflate = layoutInflater.inflate(2131558993, null, false);
        // Starts at the title bar's id, so a null title bar reaches the throw with no further
        // assignment.
        int missingId = 2131362600;
        CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(viewInflate, 2131362600);
        if (customTitleBar != null) {
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(viewInflate, 2131365174);
            if (viewPager != null) {
                return new MsgActivityInteractionNoticeBinding((LinearLayout) viewInflate, customTitleBar, viewPager);
            }
            // missingId is reassigned only when the pager lookup fails, so the throw then names the pager.
            missingId = 2131365174;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Same object as getRoot, exposed with its concrete LinearLayout type.
     */
    public final LinearLayout getRootLayout() {
        return this.root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * Plain field assignment; all validation lives in inflate.
     */
    public MsgActivityInteractionNoticeBinding(LinearLayout linearLayout, CustomTitleBar customTitleBar, ViewPager2 viewPager) {
        this.root = linearLayout;
        this.titleBar = customTitleBar;
        this.viewPager = viewPager;
    }
}
