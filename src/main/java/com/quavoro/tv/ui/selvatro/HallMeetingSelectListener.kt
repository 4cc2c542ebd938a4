/*
 * Handles a tap on a hall-meeting company item: if the planet adapter says the position should be
 * centered, the round image view is centered on it; otherwise that company is selected.
 */
package com.quavoro.tv.ui.selvatro

import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.ui.sxhbase.BottomSheetActivity

class HallMeetingSelectListener(
    private val activity: SelvaTroActivity
) : Function2<Int, HallMeetingDetail.Company, Unit> {

    override fun invoke(position: Int, company: HallMeetingDetail.Company) {


        if (activity.planetAdapter.shouldCenter(position)) {
            activity.binding.roundImageView.setCenterIndex(position)
        } else {
            // The activity's companyId goes in as a string, along with the tapped company's uuid.
            with(BottomSheetActivity) { activity.selectCompany(activity.companyId.toString(), company.uuid) }
        }


    }
}
