/*
 * Finishes the user center activity on click. The type code picks a branch, but both branches call
 * finish, so the type does not change the outcome.
 */
package com.quavoro.question.ui.center;

import android.app.Activity;
import android.view.View;

public final class UserCenterClickListener implements View.OnClickListener {
    public final int type;
    public final UserCenterActivity activity;

    public UserCenterClickListener(UserCenterActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
