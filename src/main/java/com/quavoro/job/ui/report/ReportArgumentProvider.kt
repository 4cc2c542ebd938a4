/*
 * Supplies ReportActivity's lazy values by kind: 0 gives the "id" extra or an empty string, 1
 * gives the "type" extra defaulting to INTERN, and any other kind gives a factory built from those
 * two lazies.
 */
package com.quavoro.job.ui.report

import androidx.core.content.IntentCompat

// ── ReportActivity lazy value initializers ───────────────────────────────────
class ReportArgumentProvider(
    private val activity: ReportActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.intent.getStringExtra("id") ?: ""
        1 -> (activity.intent.getSerializableExtra("type") as ReportType?) ?: ReportType.INTERN
        else -> ReportViewModelFactory(activity.uuidLazy.value, activity.typeLazy.value)
    }
}
