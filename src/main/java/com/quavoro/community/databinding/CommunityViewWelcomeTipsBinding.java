package com.quavoro.community.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.community.ui.view.WelcomeTipsScrollTextView;
import com.quavoro.community.ui.view.WelcomeTipsView;

/**
 * Welcome tips binding. The root is the WelcomeTipsView itself, and it holds two icons and the
 * scrolling text.
 */
public final class CommunityViewWelcomeTipsBinding implements ViewBinding {

    /**
     * Rootview
     */
    public final WelcomeTipsView root;

    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final WelcomeTipsScrollTextView scrollText;

    public CommunityViewWelcomeTipsBinding(WelcomeTipsView root, AppCompatImageView leftIcon, AppCompatImageView rightIcon, WelcomeTipsScrollTextView scrollText) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.scrollText = scrollText;
    }

    @Override
    
    public View getRoot() {
        return root;
    }
}
