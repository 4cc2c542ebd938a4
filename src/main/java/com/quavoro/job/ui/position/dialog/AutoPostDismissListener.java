/*
 * Listens for a dialog's dismissal and keeps the type code given at construction. onDismiss reads
 * that code but starts no action, and the Dialog passed to the constructor is not kept.
 */
package com.quavoro.job.ui.position.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

public final class AutoPostDismissListener implements DialogInterface.OnDismissListener {
    public final int type;

    public AutoPostDismissListener(Dialog dialog, int type) {
        this.type = type;
    }

    private final void onPrimaryDismiss(DialogInterface dialogInterface) {
    }

    private final void onSecondaryDismiss(DialogInterface dialogInterface) {
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int currentType = this.type;
    }
}
