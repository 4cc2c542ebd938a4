/*
 * Closes the HomeActivity it holds by calling finish on it when the view this listener is attached
 * to is clicked.
 */
package com.quavoro.tasksystem.ui.home;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public FinishClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
