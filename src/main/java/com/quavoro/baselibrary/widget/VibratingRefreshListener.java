/*
 * Wraps another SwipeRefreshLayout refresh listener. On each refresh it first vibrates the device
 * through the layout's context, then passes the refresh on to the wrapped listener.
 */
package com.quavoro.baselibrary.widget;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavoro.ktutils.core.VibrationEffectExtKt;

public final class VibratingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SwipeRefreshLayout.OnRefreshListener listener;
    public final AppRefreshLayout refreshLayout;

    public VibratingRefreshListener(AppRefreshLayout appRefreshLayout, SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        this.refreshLayout = appRefreshLayout;
        this.listener = onRefreshListener;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        Context context = this.refreshLayout.getContext();
        // With no context the vibration is skipped, but the wrapped listener still runs.
        if (context != null) {
            VibrationEffectExtKt.vibrateDevice(context);
        }
        this.listener.onRefresh();
    }
}
