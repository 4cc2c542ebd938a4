/*
 * When the create-company tips dialog is dismissed, cancels its job if it has one, then invokes
 * the dialog's listener.
 */
package com.quavoro.hr.user.ui.dialog;

import android.content.DialogInterface;

import kotlinx.coroutines.Job;

public final class CompanyTipsDismissListener implements DialogInterface.OnDismissListener {
    public final CreateCompanyTipsDialog dialog;

    public CompanyTipsDismissListener(CreateCompanyTipsDialog createCompanyTipsDialog) {
        this.dialog = createCompanyTipsDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        CreateCompanyTipsDialog createCompanyTipsDialog = this.dialog;
        Job job = createCompanyTipsDialog.job;
        if (job != null) {
            // The job is null-checked because the dialog may have none, and the cancel happens
            // before the listener runs.
            job.cancel(null);
        }
        createCompanyTipsDialog.listener.invoke();
    }
}
