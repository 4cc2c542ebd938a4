/*
 * Drops from a paging stream every item equal to one in the given list, using UnseenInternFilter
 * as the predicate, so those items do not appear again.
 */
package com.quavoro.job.ui.campus

import androidx.paging.PagingData
import androidx.paging.filter
import com.quavoro.job_export.InternResponse

class FilterUnseenInterns : suspend (PagingData<InternResponse>, List<InternResponse>) -> PagingData<InternResponse> {
    override suspend fun invoke(
        data: PagingData<InternResponse>,
        list: List<InternResponse>
    ): PagingData<InternResponse> {
        return data.filter(UnseenInternFilter(list))
    }
}
