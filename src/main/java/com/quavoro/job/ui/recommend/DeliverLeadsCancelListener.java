/*
 * Closes the DeliverLeadsDialog's inner dialog on click and does nothing else, so the ad action is
 * not run.
 */
package com.quavoro.job.ui.recommend;

import android.view.View;

public final class DeliverLeadsCancelListener implements View.OnClickListener {
    public final DeliverLeadsDialog leadsDialog;

    public DeliverLeadsCancelListener(DeliverLeadsDialog deliverLeadsDialog) {
        this.leadsDialog = deliverLeadsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.leadsDialog.dialog.dismiss();
    }
}
