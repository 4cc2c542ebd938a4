package com.quavoro.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Binding for the tree hole black list. It holds references only.
 */
public final class CommunityActivityTreeHoleBlackListBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public final StateFrameLayout stateFrame;

    public final CustomTitleBar titleBar;

    /**
     * Constructor order is recyclerView, swipeRefreshLayout, stateFrameLayout, customTitleBar,
     * while the fields list refreshLayout before recyclerView. The distinct types stop mismatched
     * call sites from compiling.
     */
    public CommunityActivityTreeHoleBlackListBinding(LinearLayout linearLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, StateFrameLayout stateFrameLayout, CustomTitleBar customTitleBar) {
        this.rootLayout = linearLayout;
        this.refreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.stateFrame = stateFrameLayout;
        this.titleBar = customTitleBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
