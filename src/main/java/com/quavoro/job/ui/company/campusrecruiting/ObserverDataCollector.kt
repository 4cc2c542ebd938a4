/*
 * Collects the fragment's jobAdapter load-state flow and skips states equal to the previous one.
 * Each remaining state goes to an EmptyStateCollector built with the fragment and firstLoad, and
 * collectData suspends while collecting.
 */
package com.quavoro.job.ui.company.campusrecruiting

import kotlinx.coroutines.flow.distinctUntilChangedBy

internal class ObserverDataCollector(
    private val fragment: CampusRecruitingFragment,
    private val firstLoad: Boolean,
) {
    suspend fun collectData() {
        fragment.jobAdapter.loadStateFlow.distinctUntilChangedBy {
            it
        }.collect(EmptyStateCollector(fragment, firstLoad))
    }
}
