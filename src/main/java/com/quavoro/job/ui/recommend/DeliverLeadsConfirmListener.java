/*
 * Handles the confirm button of a DeliverLeadsDialog. It closes the dialog first and then runs the
 * given AdClickAction, so the event logging and follow-up work happen after the dialog is gone.
 */
package com.quavoro.job.ui.recommend;

import android.view.View;

public final class DeliverLeadsConfirmListener implements View.OnClickListener {
    public final DeliverLeadsDialog leadsDialog;
    public final AdClickAction action;

    public DeliverLeadsConfirmListener(DeliverLeadsDialog deliverLeadsDialog, AdClickAction adClickAction) {
        this.leadsDialog = deliverLeadsDialog;
        this.action = adClickAction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.leadsDialog.dialog.dismiss();
        this.action.invoke();
    }
}
