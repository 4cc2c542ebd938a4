package com.quavoro.setting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Holds the about screen's views. getRoot returns rootLayout, so the outermost LinearLayout must
 * be the first constructor argument.
 */
public final class SetActivityAboutBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final TextView versionText;

    public final TextView aboutText;

    public final TextView privacyText;

    public final TextView serviceText;

    public final FrameLayout firstFrame;

    public final TextView detailText;

    public final TextView hintText;

    public final CustomTitleBar titleBar;

    public final FrameLayout secondFrame;

    public final TextView footerText;

    /**
     * Fields are assigned in parameter order. The two FrameLayout and seven TextView parameters
     * share types, so swapping any of them still compiles but binds the wrong view.
     */
    public SetActivityAboutBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, FrameLayout frameLayout, TextView textView5, TextView textView6, CustomTitleBar customTitleBar, FrameLayout frameLayout2, TextView textView7) {
        this.rootLayout = linearLayout;
        this.versionText = textView;
        this.aboutText = textView2;
        this.privacyText = textView3;
        this.serviceText = textView4;
        this.firstFrame = frameLayout;
        this.detailText = textView5;
        this.hintText = textView6;
        this.titleBar = customTitleBar;
        this.secondFrame = frameLayout2;
        this.footerText = textView7;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
