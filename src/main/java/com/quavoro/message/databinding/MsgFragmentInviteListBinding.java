package com.quavoro.message.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class MsgFragmentInviteListBinding implements ViewBinding {

    public final AppRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;
    public final StateFrameLayout stateLayout;
    public final AppRefreshLayout loadRefreshLayout; 
    /**
     * recyclerView comes first here. refreshLayout and loadRefreshLayout share a type, so swapping
     * them compiles but changes which view getRoot returns.
     */
    public MsgFragmentInviteListBinding(
        RecyclerView recyclerView,
        AppRefreshLayout refreshLayout,
        AppRefreshLayout loadRefreshLayout,
        StateFrameLayout stateLayout
    ) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.loadRefreshLayout = loadRefreshLayout;
    }

    @Override
    public final View getRoot() {
        return refreshLayout;
    }
}
