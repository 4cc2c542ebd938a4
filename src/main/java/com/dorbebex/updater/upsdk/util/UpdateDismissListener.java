/*
 * Reports a result code to the stored callback through UpdateState.notifyResult when the dialog it
 * is attached to is dismissed. The code is picked from the type given at construction.
 */
package com.dorbebex.updater.upsdk.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dorbebex.updater.upsdk.UpdateState;
import com.quavoro.setting.update.HonorInteractionCallback;

public final class UpdateDismissListener implements DialogInterface.OnDismissListener {

    public final int type;

    public final HonorInteractionCallback callback;

    public UpdateDismissListener(HonorInteractionCallback callback, AlertDialog alertDialog, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        // Type 0 sends 3012, and every other type sends 3011.
        switch (this.type) {
            case 0:
                UpdateState.notifyResult(this.callback, 3012);
                return;
            default:
                UpdateState.notifyResult(this.callback, 3011);
                return;
        }
    }
}
