/*
 * Creates a ReportViewModel from the stored uuid and type for every request, ignoring modelClass
 * and casting the result to the requested type.
 */
package com.quavoro.job.ui.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ReportViewModelFactory(
    private val uuid: String,
    private val type: ReportType,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ReportViewModel(uuid, type) as T
}
