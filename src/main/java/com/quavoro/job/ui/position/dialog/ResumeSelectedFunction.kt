/*
 * Reacts to a chosen resume: caseIndex 0 passes its uuid and stype to dialog.interaction, while
 * any other value only logs an analytics event whose id depends on the resume type.
 */
package com.quavoro.job.ui.position.dialog

import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.DeliverOptionResponse

class ResumeSelectedFunction(
    val dialog: DeliverDialog,
    val caseIndex: Int
): (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (caseIndex) {
            0 -> {
                // The argument must be a DeliverOptionResponse.Resume, or the cast throws.
                p1 as DeliverOptionResponse.Resume
                dialog.interaction?.onResumeSelected(dialog, p1.uuid, p1.stype)
            }

            else -> {
                p1 as DeliverOptionResponse.Resume
                val position = dialog.position
                // Only an stype equal to online logs the first event id; any other value logs the
                // second.
                if (p1.stype.equals("online")) {
                    DAHelper.logEvent(
                        position.trackId(), "Po_details", "sxs_1000178", dialog.trackSource,
                        label = if (position.isReserve()) "预约投递" else "直接投递"
                    )
                } else {
                    DAHelper.logEvent(
                        position.trackId(), "Po_details", "sxs_1000179", dialog.trackSource,
                        label = if (position.isReserve()) "预约投递" else "直接投递"
                    )
                }
            }
        }
    }
}
