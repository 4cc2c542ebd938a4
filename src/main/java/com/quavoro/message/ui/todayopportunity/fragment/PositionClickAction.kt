package com.quavoro.message.ui.todayopportunity.fragment

import com.quavoro.dalibrary.DAHelper
import com.quavoro.job_export.JobService
import com.quavoro.message.ui.todayopportunity.model.PositionItem
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * A tap on one of today's positions opens its page (the today-opportunity branch of
 * job.ui.home.campus.popup.CallbackDispatcher, case 9).
 */
class PositionClickAction(private val fragment: PositionsInTOFragment) : (PositionItem) -> Unit {
    override fun invoke(item: PositionItem) {
        ServiceManager.get(JobService::class)?.startPositionInfo(
            fragment.requireContext(), item.uuid, "jrjy", source = "jrjy"
        )
        // Two events are recorded for the same position uuid, one under "Msg" and one under "click".
        DAHelper.addEvent("jrjy", "Msg", "sxs_1000275", item.uuid)
        DAHelper.addEvent("jrjy", "click", "sxs_1000075", item.uuid, from = "xx_jrjy")
    }
}
