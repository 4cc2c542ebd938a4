/*
 * Click handler that finishes the given PrivacySetActivity on any click, whichever view was
 * clicked.
 */
package com.quavoro.setting.ui.privacy;

import android.view.View;

public final class PrivacyBackClickListener implements View.OnClickListener {

    public final PrivacySetActivity activity;

    public PrivacyBackClickListener(PrivacySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
