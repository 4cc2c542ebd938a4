/*
 * Passes the text submitted in the report dialog straight to the view model's report call.
 */
package com.quavoro.tv.ui.little

import com.quavoro.tv.ui.little.dialog.ReportLiveDialog

internal class ReportDialogInteraction(private val activity: LittleLiveActivity) : ReportLiveDialog.DialogInteraction {

    override fun submitReport(content: String) {
        activity.viewModel.report(content)
    }
}
