/*
 * Inflates a layout holding a tab indicator, a title bar and a ViewPager under a LinearLayout
 * root, checking that each child exists before building the binding. inflate looks them up in that
 * order and throws on the first missing one; getRoot and getRootLayout both return the same root.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMineCollectionBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final MagicIndicator tabIndicator;

    public final CustomTitleBar titleBar;

    public final ViewPager viewPager;

    public ActivityMineCollectionBinding(LinearLayout linearLayout, MagicIndicator magicIndicator, CustomTitleBar customTitleBar, ViewPager viewPager2) {
        this.rootView = linearLayout;
        this.tabIndicator = magicIndicator;
        this.titleBar = customTitleBar;
        this.viewPager = viewPager2;
    }

    public static ActivityMineCollectionBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent and left unattached, so the caller adds the root, for example
        // through setContentView.
        View inflate = layoutInflater.inflate(2131558455, null, false);
        // i holds the id currently looked up, reported if the view is missing
        int i = 2131363262;
        MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(inflate, 2131363262);
        if (magicIndicator != null) {
            i = 2131364244;
            CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(inflate, 2131364244);
            if (customTitleBar != null) {
                i = 2131364899;
                // Example: if the indicator and title bar are found but this returns null, i holds
                // the ViewPager id and the thrown message names that view.
                ViewPager viewPager2 = (ViewPager) ViewBindings.findChildViewById(inflate, 2131364899);
                if (viewPager2 != null) {
                    return new ActivityMineCollectionBinding((LinearLayout) inflate, magicIndicator, customTitleBar, viewPager2);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same object as getRoot, but typed as LinearLayout so callers need no cast.
     */
    public final LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
