/*
 * Carries the report's fixed uuid and type, plus LiveData for the submit reply message and for a
 * failure.
 */
package com.quavoro.job.ui.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ReportViewModel(
    val uuid: String,
    val type: ReportType,
) : ViewModel() {

    val reportResult = MutableLiveData<String>()
    val reportError  = MutableLiveData<Throwable>()

    companion object
}
