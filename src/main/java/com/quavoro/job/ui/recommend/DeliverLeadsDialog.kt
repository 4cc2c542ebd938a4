/*
 * Builds a cancelable AlertDialog around the job_dialog_deliver_leads layout and gives the confirm
 * and cancel buttons listener objects that receive this wrapper; the confirm listener also gets
 * the AdClickAction. The dialog is only created here, and callers show it through the dialog
 * field.
 */
package com.quavoro.job.ui.recommend

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.quavoro.job.R
import com.quavoro.job.databinding.JobDialogDeliverLeadsBinding

class DeliverLeadsDialog(context: Context, action: AdClickAction) {

    val binding: JobDialogDeliverLeadsBinding

    val dialog: AlertDialog

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.job_dialog_deliver_leads, null, false)
        binding = JobDialogDeliverLeadsBinding.bind(inflate)
        dialog = AlertDialog.Builder(context, R.style.dialog).setView(inflate).setCancelable(true).create()
        binding.confirmButton.setOnClickListener(DeliverLeadsConfirmListener(this, action))
        binding.cancelButton.setOnClickListener(DeliverLeadsCancelListener(this))
    }
}
