/*
 * Acts as a zero-argument function whose result is chosen by the index fixed at construction. It
 * either reads one fragment argument or builds a view model factory, adapter or adapter helper
 * from the fragment. Callers must cast the Any result to the type matching their index. Argument
 * reads fall back to -1, an empty string or false only when the fragment has no arguments bundle.
 */
package com.quavoro.tv.ui.selvatro.fragment

import com.chad.library.adapter4.QuickAdapterHelper
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter
import com.quavoro.tv.ui.selvatro.SelvaTroVM

class FragmentArgProvider(
    private val fragment: CompanyPageFragment,
    private val caseIndex: Int
) : () -> Any {
    override fun invoke(): Any {
        return when(caseIndex) {
            0 -> fragment.arguments?.getLong("key_select_id") ?: -1L
            1 -> fragment.arguments?.getString("key_meeting_room_no") ?: ""
            2 -> fragment.arguments?.getBoolean("key_meeting_subscribe") ?: false
            3 -> {
                // Reads the fragment's properties at call time, so they must be ready when this
                // case runs.
                CompanyPageVMFactory(
                    fragment.selectId,
                    fragment.roomNo,
                    fragment.userName,
                    fragment.userTag,
                    fragment.companyUuid,
                    fragment.companyName,
                    fragment.isHallMode,
                    fragment.preview
                )
            }

            4 -> {
                SelvaTroVM.factory(
                    fragment.selectId,
                    fragment.isHallMode
                )
            }
            // Builds the same factory as case 4, as a new instance on each call.
            5 -> {
                SelvaTroVM.factory(
                    fragment.selectId,
                    fragment.isHallMode
                )
            }
            6 -> InternsListAdapter(CompanyPageCallback(fragment, 14))
            7 -> MeetingMsgAdapter(fragment.isHallMode, MeetingMsgAdapterCallback(fragment))
            8 -> {
                // Reads the fragment's meeting message adapter, so that adapter must exist before
                // this case runs.
                QuickAdapterHelper.Builder(fragment.meetingMsgAdapter)
                    .setLeadingLoadStateAdapter(LeadingLoadCallback(fragment))
                    .build()
            }
            9 -> fragment.arguments?.getString("key_company_name") ?: ""
            10 -> fragment.arguments?.getString("key_company_uuid") ?: ""
            11 -> fragment.arguments?.getBoolean("key_preview") ?: false
            // Any index not matched here, including negatives and values above 12, falls through
            // to the user-tag read.
            12 -> fragment.arguments?.getString("key_meeting_user_name") ?: ""
            else -> fragment.arguments?.getString("key_meeting_user_tag") ?: ""
        }
    }
}
