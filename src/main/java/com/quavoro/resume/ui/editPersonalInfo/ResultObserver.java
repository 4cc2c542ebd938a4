/*
 * Observes values for EditPersonalInfoActivity and ignores the value itself. Type 0 closes the
 * screen with a success result, and any other type shows the activity's check dialog.
 */
package com.quavoro.resume.ui.editPersonalInfo;

import android.app.Activity;
import androidx.lifecycle.Observer;

public final class ResultObserver implements Observer {
    public final int type;
    public final EditPersonalInfoActivity activity;

    public ResultObserver(EditPersonalInfoActivity editPersonalInfoActivity, int type) {
        this.type = type;
        this.activity = editPersonalInfoActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int currentType = this.type;
        EditPersonalInfoActivity activity = this.activity;
        switch (currentType) {
            case 0: {
                // RESULT_OK must be set before finish() so the caller receives it.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            default: {
                // Every emission for a non-zero type opens the check dialog again, whatever its
                // value.
                activity.showCheckDialog();
                return;
            }
        }
    }
}
