/*
 * Handles clicks in a not-win dialog, with the constructor's id choosing the action. Id 0
 * dismisses the dialog. Any other id leaves it open and hands the dialog itself, plus its won
 * value, to the dialog's callback when one is set.
 */
package com.quavoro.tv.ui.live.dialog;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class NotWinClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ NotWinDialog dialog;

    public /* synthetic */ NotWinClickListener(NotWinDialog notWinDialog, int id) {
        this.id = id;
        this.dialog = notWinDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NotWinDialog notWinDialog = this.dialog;
        switch (this.id) {
            case 0:
                notWinDialog.dismiss();
                return;
            default:
                // This branch does not dismiss, so the dialog stays on screen unless the callback
                // closes it.
                Function2<Object, Object, ?> liveDialogHandler = notWinDialog.callback;
                if (liveDialogHandler != null) {
                    liveDialogHandler.invoke(notWinDialog, notWinDialog.won);
                    return;
                }
                return;
        }
    }
}
