/*
 * Rewrites the live state of the one company whose uuid matches the sync info and returns every
 * other company unchanged, producing a new list.
 */
package com.quavoro.tv.ui.selvatro

import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.model.SyncLiveInfo

class CompanyLiveStateMerger : (
    List<HallMeetingDetail.Company>,
    SyncLiveInfo,
) -> List<HallMeetingDetail.Company> {

    override fun invoke(
        companies: List<HallMeetingDetail.Company>,
        syncInfo: SyncLiveInfo,
    ): List<HallMeetingDetail.Company> {

        return companies.map { company ->
            if (company.uuid != syncInfo.companyUuid) {
                return@map company
            }

            // A company with no liveInfo gets a fresh one from fromSyncLiveInfo instead of only a
            // state-code change.
            company.copy(
                liveInfo = company.liveInfo?.copy(
                    stateCode = if (syncInfo.isLive) 10 else 30
                ) ?: HallMeetingDetail.Company.LiveInfo.fromSyncLiveInfo(syncInfo)
            )
        }
    }
}
