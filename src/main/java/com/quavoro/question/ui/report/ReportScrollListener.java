/*
 * Hides the soft keyboard whenever the report screen's scroll view moves, unless the activity's
 * initialized flag is set; the scroll offsets themselves are ignored.
 */
package com.quavoro.question.ui.report;

import androidx.core.widget.NestedScrollView;

import com.quavoro.ktutils.core.KeyboardExtKt;

public final class ReportScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final ReportActivity activity;

    public ReportScrollListener(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        OooO00o(v);
    }

    public final void OooO00o(NestedScrollView nestedScrollView) {
        ReportActivity activity = this.activity;
        if (activity.initialized) {
            return;
        }
        KeyboardExtKt.hideSoftInput(activity);
    }
}
