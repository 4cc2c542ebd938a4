/*
 * On each scroll change of a NestedScrollView, asks the PositionInfoActivity to run checkExposure
 * with the DaScrollerListener given at construction. checkExposure receives only that listener,
 * not the scroll offsets or the view.
 */
package com.quavoro.job.ui.position;

import androidx.core.widget.NestedScrollView;

import com.quavoro.baselibrary.extension.DaScrollerListener;

public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final PositionInfoActivity activity;
    public final DaScrollerListener listener;

    public ScrollChangeListener(PositionInfoActivity positionInfoActivity, DaScrollerListener daScrollerListener) {
        this.activity = positionInfoActivity;
        this.listener = daScrollerListener;
    }

    @Override // androidx.core.widget.NestedScrollView.OnScrollChangeListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Every scroll event, however small, triggers a full checkExposure call.
        OooO00o(nestedScrollView);
    }

    public final void OooO00o(NestedScrollView nestedScrollView) {
        int i = PositionInfoActivity.initialFlag;
        DaScrollerListener daScrollerListener = this.listener;
        this.activity.checkExposure(daScrollerListener);
    }
}
