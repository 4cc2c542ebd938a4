/*
 * When run, applies a NotLoading state built from the notLoading flag to the dialog's
 * adapterHelper. Both branches of the switch do the same thing, so runIndex does not change the
 * result.
 */
package com.quavoro.hr_double_push.ui.dialog;

import com.chad.library.adapter4.loadState.LoadState;

public final class RecentlyUserLoadStateRunnable implements Runnable {
    public final int runIndex;
    public final RecentlyUserListDialog dialog;
    public final boolean notLoading;

    public RecentlyUserLoadStateRunnable(RecentlyUserListDialog recentlyUserListDialog, boolean z, int i) {
        this.runIndex = i;
        this.dialog = recentlyUserListDialog;
        // The flag is stored as given and passed unchanged into LoadState.NotLoading.
        this.notLoading = z;
    }

    @Override
    public final void run() {
        switch (this.runIndex) {
            case 0:
                this.dialog.adapterHelper.OooO0Oo(new LoadState.NotLoading(this.notLoading));
                return;
            default:
                this.dialog.adapterHelper.OooO0Oo(new LoadState.NotLoading(this.notLoading));
                return;
        }
    }
}
