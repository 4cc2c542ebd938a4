/*
 * Function0 that captures an AccountSelectionActivity and builds its inner adapter when invoked.
 */
package com.quavoro.student.user.ui.account;

import kotlin.jvm.functions.Function0;

// Creates the activity's inner AccountAdapter on demand.
public final class AccountAdapterFactory implements Function0 {
    public final AccountSelectionActivity activity;

    public AccountAdapterFactory(AccountSelectionActivity accountSelectionActivity) {
        this.activity = accountSelectionActivity;
    }

    @Override
    public final Object invoke() {
        // Each call returns a new adapter bound to the stored activity instance.
        return activity.new AccountAdapter();
    }
}
