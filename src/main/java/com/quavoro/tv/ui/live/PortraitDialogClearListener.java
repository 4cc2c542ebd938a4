/*
 * Clears the portrait dialog manager's reference to a dialog once that dialog is dismissed, so the
 * next show creates a fresh instance.
 */
package com.quavoro.tv.ui.live;

import android.content.DialogInterface;

public final class PortraitDialogClearListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final PortraitDialogManager manager;

    public PortraitDialogClearListener(PortraitDialogManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Kinds 0 to 5 clear the more, gift, reward draw, tips, live input and share dialogs in
        // that order. Any other kind also clears the live input dialog, the same as kind 4.
        switch (kind) {
            case 0: {
                manager.moreDialog = null;
                return;
            }

            case 1: {
                manager.giftDialog = null;
                return;
            }

            case 2: {
                manager.rewardDrawDialog = null;
                return;
            }

            case 3: {
                manager.tipsDialog = null;
                return;
            }

            case 4: {
                manager.liveInputDialog = null;
                return;
            }

            case 5: {
                manager.liveShareDialog = null;
                return;
            }

            default: {
                manager.liveInputDialog = null;
                return;
            }
        }
    }
}
