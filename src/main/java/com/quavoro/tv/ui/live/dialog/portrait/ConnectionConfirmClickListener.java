/*
 * Handles clicks in a connection-confirm dialog, with the id from the constructor picking the
 * branch. Id 0 closes the dialog and stops. Every other id closes it and then relays the click,
 * view included, to the dialog's connectionListener if that field is non-null.
 */
package com.quavoro.tv.ui.live.dialog.portrait;

import android.view.View;


public final class ConnectionConfirmClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ ConnectionConfirmDialog dialog;

    public /* synthetic */ ConnectionConfirmClickListener(ConnectionConfirmDialog connectionConfirmDialog, int id) {
        this.id = id;
        this.dialog = connectionConfirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConnectionConfirmDialog connectionConfirmDialog = this.dialog;
        switch (this.id) {
            case 0:
                int i = ConnectionConfirmDialog.defaultValue;
                connectionConfirmDialog.dismiss();
                return;
            default:
                int i2 = ConnectionConfirmDialog.defaultValue;
                connectionConfirmDialog.dismiss();
                // The listener field is read after dismiss. When it is null, the confirm button
                // only closes the dialog.
                View.OnClickListener clickCallback = connectionConfirmDialog.connectionListener;
                if (clickCallback != null) {
                    clickCallback.onClick(view);
                    return;
                }
                return;
        }
    }
}
