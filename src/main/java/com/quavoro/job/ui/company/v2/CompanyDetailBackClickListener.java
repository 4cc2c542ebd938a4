/*
 * Click listener that sends a back press through the company detail activity's
 * OnBackPressedDispatcher, so registered back callbacks run just as they would for the system back
 * action.
 */
package com.quavoro.job.ui.company.v2;

import android.view.View;

public final class CompanyDetailBackClickListener implements View.OnClickListener {
    public final CompanyDetailV2Activity activity;

    public CompanyDetailBackClickListener(CompanyDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
