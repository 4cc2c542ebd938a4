package com.quavoro.message.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

/**
 * The root is the SwipeRefreshLayout itself, so refreshLayout and getRoot return the same object.
 * The list and state page are descendants of it.
 */
public final class MsgFragmentDeliverListBinding implements ViewBinding {

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;
    public final StateFrameLayout stateLayout;

    public MsgFragmentDeliverListBinding(
        SwipeRefreshLayout refreshLayout,
        RecyclerView recyclerView,
        StateFrameLayout stateLayout
    ) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
    }

    @Override
    public final View getRoot() {
        return refreshLayout;
    }
}
