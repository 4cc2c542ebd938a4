/*
 * Passes each PagingData to the fragment's content adapter; submitData suspends until a newer
 * submission replaces it.
 */
package com.quavoro.job.ui.oversea

import androidx.paging.PagingData
import com.quavoro.job_export.InternResponse

internal class PagingDataSubmitter(private val fragment: OverseaFragment) {

    suspend fun submit(data: PagingData<InternResponse>) {
        fragment.contentAdapter.submitData(data)
    }
}
