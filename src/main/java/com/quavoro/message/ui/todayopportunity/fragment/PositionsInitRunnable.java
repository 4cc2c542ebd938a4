/*
 * A Runnable that keeps a fragment and its RecyclerView and, each time it runs, passes the
 * fragment's lifecycle scope and a new PositionsInTOFragment$initView$1$2$1 built from both to
 * BuildersKt.OooO0OO.
 */
package com.quavoro.message.ui.todayopportunity.fragment;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.BuildersKt;

// 在 Fragment 的生命周期作用域中启动列表初始化协程
public final  class PositionsInitRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final PositionsInTOFragment fragment;

    public PositionsInitRunnable(PositionsInTOFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }
    @Override
    public void run() {
        // lifecycleScope is tied to the fragment's lifecycle, so work started in it is cancelled
        // when that lifecycle is destroyed.
        BuildersKt.OooO0OO(LifecycleOwnerKt.getLifecycleScope(fragment),null,null,new PositionsInTOFragment$initView$1$2$1(fragment, recyclerView, null),3);
    }
}
