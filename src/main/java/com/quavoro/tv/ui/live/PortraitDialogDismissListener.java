/*
 * Nulls one of the manager's dialog fields when the dialog this listener watches is dismissed. The
 * kind chosen at construction picks which of six fields to clear.
 */
package com.quavoro.tv.ui.live;

import android.content.DialogInterface;

public final class PortraitDialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final PortraitDialogManager manager;

    public PortraitDialogDismissListener(PortraitDialogManager portraitDialogManager, int i) {
        this.kind = i;
        this.manager = portraitDialogManager;
    }

    @Override 
    public final void onDismiss(DialogInterface dialogInterface) {
        // Kind is fixed per instance, so each listener only clears the right field if it is
        // attached to the dialog that matches its kind.
        switch (this.kind) {
            case 0:
                this.manager.shareDialog = null;
                return;
            case 1:
                this.manager.moreDialog = null;
                return;
            case 2:
                this.manager.inputDialog = null;
                return;
            case 3:
                this.manager.lotteryDialog = null;
                return;
            case 4:
                this.manager.jobListDialog = null;
                return;
            case 5:
                this.manager.couponDialog = null;
                return;
            // Any kind above 5 clears jobListDialog, the same field that kind 4 clears.
            default:
                this.manager.jobListDialog = null;
                return;
        }
    }
}
