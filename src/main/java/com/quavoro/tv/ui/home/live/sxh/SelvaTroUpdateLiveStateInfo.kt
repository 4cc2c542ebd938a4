/*
 * A function type that applies one synced live state to a company list and returns the new list.
 */
package com.quavoro.tv.ui.home.live.sxh

import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.model.SyncLiveInfo

typealias SelvaTroUpdateLiveStateInfo =
        (
        companyList: List<HallMeetingDetail.Company>,
        syncLiveInfo: SyncLiveInfo
        ) -> List<HallMeetingDetail.Company>
