/*
 * Click listener for a winning dialog. The id from the constructor separates the two buttons, yet
 * both branches simply dismiss the dialog, so any id closes it without invoking a callback.
 */
package com.quavoro.tv.ui.live.dialog;

import android.view.View;

public final class WinningClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ WinningDialog dialog;

    public /* synthetic */ WinningClickListener(WinningDialog winningDialog, int id) {
        this.id = id;
        this.dialog = winningDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WinningDialog winningDialog = this.dialog;
        switch (this.id) {
            case 0:
                winningDialog.dismiss();
                return;
            default:
                winningDialog.dismiss();
                return;
        }
    }
}
