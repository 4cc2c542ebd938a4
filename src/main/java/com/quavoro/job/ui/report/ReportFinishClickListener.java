/*
 * Closes the report screen by finishing the ReportActivity passed to it whenever the view it is
 * attached to is clicked.
 */
package com.quavoro.job.ui.report;

import android.view.View;

public final class ReportFinishClickListener implements View.OnClickListener {
    private final ReportActivity activity;

    public ReportFinishClickListener(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
