package com.quavoro.community.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Binding for the letter paper list. After the root, the constructor takes recyclerView, titleBar
 * and space in that order, and call sites must keep it.
 */
public final class CommunityActivityLetterPaperBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final CustomTitleBar titleBar;

    public final Space space;

    public CommunityActivityLetterPaperBinding(LinearLayout linearLayout, RecyclerView recyclerView, CustomTitleBar customTitleBar, Space space) {
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.titleBar = customTitleBar;
        this.space = space;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
