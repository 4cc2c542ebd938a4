package com.quavoro.tv.ui.little

/** Hands the report dialog's text to the live's model, which posts it (POST /api/v1/app/mlive/{id}/complain). */
class LittleLiveReportListener(val activity: LittleLiveActivity) {

    fun submitReport(content: String) = activity.viewModel.report(content)
}
