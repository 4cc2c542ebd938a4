package com.quavoro.job.ui.report

import com.quavoro.job.api.jobApi

// ── Sends the report and publishes the server's reply ────────────────────────
class ReportSubmitAction internal constructor(
    private val model: ReportViewModel,
    private val content: String,
) {
    suspend operator fun invoke() {
        // Only the reply's msg is kept; if the call throws, this assignment never runs.
        model.reportResult.value = jobApi.submitComplaint(model.uuid, model.type.value, content).msg
    }
}
