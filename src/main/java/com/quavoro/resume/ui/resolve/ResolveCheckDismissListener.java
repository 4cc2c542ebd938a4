/*
 * Cancels the dialog's check coroutine job when the dialog is dismissed.
 */
package com.quavoro.resume.ui.resolve;

import android.content.DialogInterface;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class ResolveCheckDismissListener implements DialogInterface.OnDismissListener {

    public final ResolveCheckDialog dialog;

    public ResolveCheckDismissListener(ResolveCheckDialog resolveCheckDialog) {
        this.dialog = resolveCheckDialog;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Job job = this.dialog.getCheckJob();
        // A null job is skipped; otherwise cancel is called with a null cause, which kotlinx
        // coroutines accepts.
        if (job != null) {
            job.cancel(null);
        }
    }
}
