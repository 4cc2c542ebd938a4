/*
 * Hands each PagingData to the fragment's paging adapter; submitData suspends while that
 * generation stays active.
 */
package com.quavoro.job.ui.intern

import androidx.paging.PagingData
import com.quavoro.job_export.InternResponse

class InternPagingDataCollector(
    private val fragment: InternFragment
) {
    suspend fun submit(data: PagingData<InternResponse>) {
        fragment.pagingAdapter.submitData(data)
    }
}
