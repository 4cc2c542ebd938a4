package com.quavoro.job.ui.report

// ── Publishes a failed report request to the view model ──────────────────────
class ReportErrorHandler internal constructor(private val model: ReportViewModel) {
    /**
     * This uses value, not postValue, so it must be called on the main thread.
     */
    fun invoke(error: Throwable) {
        model.reportError.value = error
    }
}
