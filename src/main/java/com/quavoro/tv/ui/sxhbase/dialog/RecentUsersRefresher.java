/*
 * Posted task that updates the recent-users dialog's load state. Both kinds pass a new NotLoading
 * state, built from the captured flag, to the dialog's adapterHelper through OooO0Oo, so the flag
 * alone decides the state sent.
 */
package com.quavoro.tv.ui.sxhbase.dialog;

import com.chad.library.adapter4.loadState.LoadState;

public final class RecentUsersRefresher implements Runnable {
    public final RecentlyUserListDialog dialog;
    public final boolean empty;
    public final int kind;

    public RecentUsersRefresher(RecentlyUserListDialog recentlyUserListDialog, boolean z, int i) {
        this.kind = i;
        this.dialog = recentlyUserListDialog;
        this.empty = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.dialog.adapterHelper.OooO0Oo(new LoadState.NotLoading(this.empty));
                return;
            default:
                this.dialog.adapterHelper.OooO0Oo(new LoadState.NotLoading(this.empty));
                return;
        }
    }
}
