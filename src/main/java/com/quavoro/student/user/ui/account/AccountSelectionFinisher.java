/*
 * Runnable that holds an AccountSelectionActivity; each run calls finish on that same stored
 * activity.
 */
package com.quavoro.student.user.ui.account;

public final class AccountSelectionFinisher implements Runnable {
    public final AccountSelectionActivity activity;

    public AccountSelectionFinisher(AccountSelectionActivity accountSelectionActivity) {
        this.activity = accountSelectionActivity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
