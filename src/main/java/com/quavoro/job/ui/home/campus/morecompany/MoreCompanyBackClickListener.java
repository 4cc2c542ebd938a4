/*
 * Click handler that ignores the clicked view and finishes the MoreCompanyActivity it was built
 * with, which closes that screen.
 */
package com.quavoro.job.ui.home.campus.morecompany;

import android.view.View;

public final class MoreCompanyBackClickListener implements View.OnClickListener {
    public final MoreCompanyActivity activity;

    public MoreCompanyBackClickListener(MoreCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
