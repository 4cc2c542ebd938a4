package com.quavoro.job.ui.campus

import com.quavoro.job_export.InternResponse

class UnseenInternFilter(private val list: List<InternResponse>) : suspend (InternResponse) -> Boolean {
    // Keeps only items that are not in the given list
    override suspend fun invoke(response: InternResponse): Boolean {
        // Matching uses InternResponse equality, and each call scans the whole list.
        return !list.contains(response)
    }
}
