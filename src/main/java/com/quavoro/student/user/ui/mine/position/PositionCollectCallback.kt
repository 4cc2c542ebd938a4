/*
 * Handles actions on an item in a MinePositionFragment list. With type 0, it logs analytics events
 * and opens the position's detail screen through JobService. If the item's status is destroy, it
 * shows a toast instead of opening anything. With any other type, it offers to cancel a
 * collection. fragment.type picks the event names and the from code: 0 for collected positions,
 * anything else for viewed positions.
 */
package com.quavoro.student.user.ui.mine.position

import com.quavoro.ktutils.core.showToast
import com.quavoro.job_export.JobService
import com.quavoro.student.user.model.PositionCollectModel
import com.quavoro.student.user.ui.mine.showCancelCollectDialog
import com.xiaojinzi.component.impl.service.ServiceManager

class PositionCollectCallback(
    private val fragment: MinePositionFragment,
    private val type: Int
) : Function1<PositionCollectModel, Any> {
    /**
     * Returns Any so both paths share one signature. The open path returns Unit, and the cancel
     * path returns a Boolean.
     */
    override fun invoke(p1: PositionCollectModel): Any {
        return when (type) {
            0 -> {
                // The chosen code, sczz or llzz, is logged as extValue on the click event below.
                // The same pair is also passed as from when the detail screen opens.
                val from = if (fragment.type == 0) {
                    fragment.daPage.addEvent(
                        "Collection",
                        "sxs_1000459"
                    )
                    "sczz"
                } else {
                    fragment.daPage.addEvent(
                        "Re_Viewed",
                        "sxs_1000495"
                    )
                    "llzz"
                }

                fragment.daPage.addEvent(
                    "click",
                    "sxs_1000075",
                    contentId = p1.uuid,
                    extValue = from
                )
                // A destroyed position is never opened, but the events above have already been
                // logged.
                if (p1.status == "destroy") {
                    fragment.requireContext().showToast("找不到该职位啦~")
                } else {
                    // If ServiceManager returns no JobService, the let block is skipped. The tap
                    // then only logs events.
                    ServiceManager.get(JobService::class)?.let { service ->
                        if (fragment.type == 0) {
                            service.startPositionInfo(
                                fragment.requireActivity(),
                                p1.uuid,
                                fragment.daPage.pageName,
                                from = "sczz"
                            )
                        } else {
                            service.startPositionInfo(
                                fragment.requireActivity(),
                                p1.uuid,
                                fragment.daPage.pageName,
                                from = "llzz"
                            )
                        }
                    }
                }
                Unit
            }

            else -> {
                // Only collected positions can be cancelled. It returns true when the dialog is
                // offered and false for viewed positions.
                if (fragment.type == 0) {
                    // cancelCollection runs inside the callback passed to the dialog, not at the
                    // moment the item is tapped.
                    fragment.showCancelCollectDialog {
                        fragment.viewModel.cancelCollection(p1.uuid)
                    }
                    true
                } else {
                    false
                }
            }
        }
    }
}
