package com.quavoro.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class CommunityActivityLikeBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final CustomTitleBar titleBar;

    public final AppRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    /**
     * Parameters arrive as recyclerView, refreshLayout, titleBar, which is not the field order.
     * Call sites must follow this signature, and the distinct types make the compiler reject a
     * swap.
     */
    public CommunityActivityLikeBinding(LinearLayout linearLayout, RecyclerView recyclerView, AppRefreshLayout appRefreshLayout, CustomTitleBar customTitleBar) {
        this.rootLayout = linearLayout;
        this.titleBar = customTitleBar;
        this.refreshLayout = appRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
