package com.quavoro.message.databinding;

import android.view.View;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * This binding has no inflate method. Callers build it through the constructor, passing views they
 * have already found.
 */
public final class MsgActivityInviteAnswerBinding implements ViewBinding {
    public final StateFrameLayout contentStateLayout;
    public final StateFrameLayout rootLayout;
    public final Space spacer;
    public final CustomTitleBar titleBar;
    public final ViewPager2 viewPager;

    public final StateFrameLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * The first StateFrameLayout becomes the root and the second the content layout. Both share a
     * type, so swapping them still compiles.
     */
    public MsgActivityInviteAnswerBinding(StateFrameLayout stateFrameLayout, StateFrameLayout stateFrameLayout2, CustomTitleBar customTitleBar, Space space, ViewPager2 viewPager2) {
        this.rootLayout = stateFrameLayout;
        this.contentStateLayout = stateFrameLayout2;
        this.titleBar = customTitleBar;
        this.spacer = space;
        this.viewPager = viewPager2;
    }
}
