/*
 * Handles events from the delivery list fragment, with one behaviour per instance chosen by
 * caseIndex. Case 0 maps a job-type label to a search keyword and refreshes the adapter. Any other
 * case handles a tapped DeliverListResponse: if it is unread, the current tab's unread count drops
 * by one. Then the position screen opens for appointment deliveries, or the delivery detail screen
 * for all others, and one event is logged whose tag records which path ran.
 */
package com.quavoro.message.ui.deliver

import com.quavoro.job_export.JobService
import com.quavoro.message.model.DeliverListResponse
import com.quavoro.message.ui.deliver.detail.DeliverDetailActivity
import com.xiaojinzi.component.impl.service.ServiceManager

class DeliverListObserver(
    private val fragment: DeliverListFragment,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val data = p1 as String
                fragment.run {
                    // Only the two listed labels have their own keywords; any other label,
                    // including an unknown one, falls back to "intern".
                    deliverListViewModel.value.searchKeyword = when (data) {
                        "全部职位" -> "all"
                        "校招职位" -> "xiaozhao"
                        else -> "intern"
                    }
                    adapter.refresh()
                }
            }
            else -> {
                val data = p1 as DeliverListResponse
                fragment.run {
                    if (data.isUnread) {
                        historyViewModel.value.let { history ->
                            val tabKey = tabStatus.value
                            history.tabs.run {
                                // Decrease the unread count of the current tab, never below zero
                                value = value?.map { row ->
                                    if (tabKey == row.key && --row.count < 0) {
                                        row.count = 0
                                    }
                                    row
                                }?.toMutableList()
                            }
                        }
                    }
                    val tag = if (data.deliverStatus == "appointment") {
                        // If intern or its uuid is null, no screen opens, but the event below is
                        // still logged.
                        data.intern?.uuid?.let { uuid ->
                            ServiceManager.get(JobService::class)?.startPositionInfo(
                                requireContext(),
                                uuid,
                            )
                        }
                        // An appointmentDeliverStatus of 1 gives the tag "7"; any other value,
                        // null included, gives "8".
                        if (data.appointmentDeliverStatus == 1) {
                            "7"
                        } else {
                            "8"
                        }
                    } else {
                        DeliverDetailActivity.start(requireContext(), data.uuid)
                        // Non-appointment taps are tagged with the current tab key's value.
                        tabStatus.value.value
                    }
                    daPage.addEvent("Msg", "sxs_1000262", null, null, null, null, null, null, tag)
                }
            }
        }
    }
}
