/*
 * Click listener for a cancel-connection dialog, with the branch chosen by the constructor's id.
 * Id 0 only dismisses. Any other id dismisses and then forwards the same click, with its original
 * view, to the dialog's connectionListener when one is set, so that handler sees which view was
 * pressed.
 */
package com.quavoro.tv.ui.live.dialog.portrait;

import android.view.View;


public final class CancelConnectionClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ CancelConnectionDialog dialog;

    public /* synthetic */ CancelConnectionClickListener(CancelConnectionDialog cancelConnectionDialog, int id) {
        this.id = id;
        this.dialog = cancelConnectionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CancelConnectionDialog cancelConnectionDialog = this.dialog;
        switch (this.id) {
            case 0:
                int i = CancelConnectionDialog.defaultValue;
                cancelConnectionDialog.dismiss();
                return;
            default:
                int i2 = CancelConnectionDialog.defaultValue;
                // Dismissing comes before the forward, so the callback runs after the dialog has
                // already been asked to close.
                cancelConnectionDialog.dismiss();
                View.OnClickListener clickCallback = cancelConnectionDialog.connectionListener;
                if (clickCallback != null) {
                    clickCallback.onClick(view);
                    return;
                }
                return;
        }
    }
}
