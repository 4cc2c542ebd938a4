/*
 * Handles clicks on the two buttons of an AutoPostTipDialog, picked by the type code. Each button
 * closes the dialog first and then runs one of its listeners.
 */
package com.quavoro.job.ui.position.dialog;

import android.view.View;

import com.quavoro.job.ui.position.PositionDialogAction;

public final class AutoPostTipClickListener implements View.OnClickListener {
    public final int type;
    public final AutoPostTipDialog dialog;

    public AutoPostTipClickListener(AutoPostTipDialog autoPostTipDialog, int type) {
        this.type = type;
        this.dialog = autoPostTipDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AutoPostTipDialog autoPostTipDialog = this.dialog;
        switch (this.type) {
            // Type 0 runs the position-info listener only when one has been set. Any other type
            // runs the position-action listener without a null check, so that listener must be set
            // before the click.
            case 0:
                autoPostTipDialog.dismiss();
                PositionDialogAction action = autoPostTipDialog.getPositionInfoListener();
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            default:
                        autoPostTipDialog.dismiss();
                autoPostTipDialog.getPositionActionListener().invoke();
                return;
        }
    }
}
