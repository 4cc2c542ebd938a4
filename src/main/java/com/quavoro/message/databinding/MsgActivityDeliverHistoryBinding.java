/*
 * Inflates the deliver-history layout and returns one holder with its avatar, tab indicator, title
 * bar and ViewPager2 under a LinearLayout root. Lookups run in a fixed order. The first one that
 * returns null stops the chain, and the method throws with that view's resource name.
 */
package com.quavoro.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.roundview.RoundImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MsgActivityDeliverHistoryBinding implements ViewBinding {
    public final RoundImageView avatarImage;
    public final MagicIndicator indicator;
    public final LinearLayout root;
    public final CustomTitleBar titleBar;
    public final ViewPager2 viewPager;

    public static MsgActivityDeliverHistoryBinding inflate(LayoutInflater layoutInflater) {
        View viewInflate = layoutInflater.inflate(2131558992, null, false);
        // missingId covers the avatar lookup. Later failures overwrite it in their else branches before
        // falling through to the single throw.
        int missingId = 2131363107;
        // A view with this id that is not a RoundImageView fails the cast with ClassCastException
        // instead of the missing-view error. The same holds for each typed lookup below.
        RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(viewInflate, 2131363107);
        if (roundImageView != null) {
            MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(viewInflate, 2131363458);
            if (magicIndicator != null) {
                CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(viewInflate, 2131364498);
                if (customTitleBar != null) {
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(viewInflate, 2131365174);
                    if (viewPager != null) {
                        return new MsgActivityDeliverHistoryBinding((LinearLayout) viewInflate, roundImageView, magicIndicator, customTitleBar, viewPager);
                    }
                    // Reached only when the first three lookups succeeded and the pager lookup did
                    // not. With every other view present, missingId becomes 2131365174 before the
                    // throw.
                    missingId = 2131365174;
                } else {
                    missingId = 2131364498;
                }
            } else {
                missingId = 2131363458;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the same LinearLayout as getRoot, typed so callers need no cast.
     */
    public final LinearLayout getRootLayout() {
        return this.root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * Does no checking of its own; null checks happen only in inflate.
     */
    public MsgActivityDeliverHistoryBinding(LinearLayout linearLayout, RoundImageView roundImageView, MagicIndicator magicIndicator, CustomTitleBar customTitleBar, ViewPager2 viewPager) {
        this.root = linearLayout;
        this.avatarImage = roundImageView;
        this.indicator = magicIndicator;
        this.titleBar = customTitleBar;
        this.viewPager = viewPager;
    }
}
