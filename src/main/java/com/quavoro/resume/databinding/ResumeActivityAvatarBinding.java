package com.quavoro.resume.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Holds views of an inflated layout. No lookup happens here, so the caller must pass non-null
 * views.
 */
public final class ResumeActivityAvatarBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final RecyclerView avatarList;
    public final StateFrameLayout stateLayout;
    public final CustomTitleBar titleBar;

    /**
     * The order is root, list, state layout, title bar; getRoot returns the first argument.
     */
    public ResumeActivityAvatarBinding(LinearLayoutCompat rootLayout, RecyclerView avatarList, StateFrameLayout stateLayout, CustomTitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.avatarList = avatarList;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
