/*
 * Click listener for a connection permission prompt dialog, where the id passed in picks the
 * branch. Id 0 only dismisses. Any other id dismisses and then passes the click on to the dialog's
 * connectionListener with the same view, so whoever set that listener decides what follows.
 */
package com.quavoro.tv.ui.live.dialog.portrait;

import android.view.View;


public final class ConnectionPermissionPromptClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ ConnectionPermissionPromptDialog dialog;

    public /* synthetic */ ConnectionPermissionPromptClickListener(ConnectionPermissionPromptDialog connectionPermissionPromptDialog, int id) {
        this.id = id;
        this.dialog = connectionPermissionPromptDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConnectionPermissionPromptDialog connectionPermissionPromptDialog = this.dialog;
        switch (this.id) {
            case 0:
                int i = ConnectionPermissionPromptDialog.defaultValue;
                connectionPermissionPromptDialog.dismiss();
                return;
            default:
                int i2 = ConnectionPermissionPromptDialog.defaultValue;
                connectionPermissionPromptDialog.dismiss();
                // If no connectionListener has been set, this branch behaves just like id 0 and
                // only closes the prompt.
                View.OnClickListener clickCallback = connectionPermissionPromptDialog.connectionListener;
                if (clickCallback != null) {
                    clickCallback.onClick(view);
                    return;
                }
                return;
        }
    }
}
