/*
 * Builds a PushingViewModel from the stored job, delivery and session ids, whatever class is asked
 * for, and casts it unchecked.
 */
package com.quavoro.hr_double_push.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class PushingViewModelFactory(
    private val jobId: Long,
    private val deliverId: Long,
    private val sessionId: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PushingViewModel(jobId, deliverId, sessionId) as T
    }
}
