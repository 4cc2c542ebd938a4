package com.quavoro.message.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class MsgFragmentHotTalkingListBinding implements ViewBinding {

    public final AppRefreshLayout refreshLayout;
    public final AppRefreshLayout moreRefreshLayout; 
    public final RecyclerView recyclerView;
    public final StateFrameLayout stateLayout;

    /**
     * recyclerView comes first, which differs from the field order. The two AppRefreshLayout
     * arguments share a type, so swapping them compiles but changes which one getRoot returns.
     */
    public MsgFragmentHotTalkingListBinding(
        RecyclerView recyclerView,
        AppRefreshLayout refreshLayout,
        AppRefreshLayout moreRefreshLayout,
        StateFrameLayout stateLayout
    ) {
        this.refreshLayout = refreshLayout;
        this.moreRefreshLayout = moreRefreshLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
    }

    @Override
    public final View getRoot() {
        return refreshLayout;
    }
}
