/*
 * Passes each PagingData to the fragment's campus adapter. The Paging submitData call suspends
 * while the adapter collects it.
 */
package com.quavoro.job.ui.campus

import androidx.paging.PagingData
import com.quavoro.job_export.InternResponse

class SubmitInternData(private val fragment: CampusRecruitmentFragment) : suspend (PagingData<InternResponse>) -> Unit {
    override suspend fun invoke(data: PagingData<InternResponse>) {
        fragment.campusAdapter.submitData(data)
    }
}
