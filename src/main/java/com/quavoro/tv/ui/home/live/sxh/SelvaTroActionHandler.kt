/*
 * Runs one of three callbacks on a SelvaTroFragment, chosen by the action code given at
 * construction. Code 0 sets the hall title and then picks one of two layouts. One shows the status
 * page in the first frame and clears the companies. The other removes the status page, refreshes
 * the company list, opens the company page for the adapter's current item and pushes each
 * company's live state to the planet adapter. Code 2 opens SelvaTroActivity and logs an event, and
 * any other code forwards one SyncLiveInfo to the adapter.
 */
package com.quavoro.tv.ui.home.live.sxh

import android.view.View
import com.quavoro.dalibrary.DAHelper
import com.quavoro.tv.R
import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.model.SyncLiveInfo
import com.quavoro.tv.ui.selvatro.SelvaTroActivity
import com.quavoro.tv.ui.selvatro.fragment.CompanyPageFragment
import com.quavoro.tv.ui.selvatro.fragment.SxhStatusFragment

/**
 * Runs one callback chosen by action code. Code 0 takes a hall detail, and code 2 ignores the
 * argument. Any other code takes a non-null SyncLiveInfo.
 */
class SelvaTroActionHandler(private val fragment: SelvaTroFragment, private val action: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(action) {
            0 -> {
                // A nullable cast, so null skips the whole branch, while a non-null value of
                // another type throws ClassCastException.
                val it = p1 as HallMeetingDetail?
                it?.let {
                    fragment.binding.shapeTextView.text = it.title
                    fragment.binding.shapeTextView.requestFocus()
                    // Not started yet: the status page takes the first frame, the company page is
                    // dropped, and the company list is emptied.
                    // (state 10, on air: HallMeetingDetail names it isNotStarted, as the hall reads it)
                    if (!it.isNotStarted) {
                        fragment.binding.secondFrameLayout.visibility = View.VISIBLE
                        // Removal and replacement are two separate transactions committed in
                        // order, and this one is committed even when no company page was found.
                        val removeTransaction = fragment.childFragmentManager.beginTransaction()
                        val companyPage = fragment.childFragmentManager.findFragmentByTag("companyPage")
                        if (companyPage != null) {
                            removeTransaction.remove(companyPage)
                        }
                        removeTransaction.commit()
                        val transaction = fragment.childFragmentManager.beginTransaction()
                        // The tag "StatusPage" must match the lookup in the other branch exactly,
                        // or the status page is never removed.
                        transaction.replace(R.id.first_frame_layout, SxhStatusFragment.newInstance(it.liveStatus, it.startTime), "StatusPage")
                        transaction.commit()
                        // The list is emptied and the Boolean result of updateCompanies is ignored
                        // on this path.
                        fragment.updateCompanies(emptyList())
                    } else {
                        fragment.binding.secondFrameLayout.visibility = View.GONE
                        val statusPage = fragment.childFragmentManager.findFragmentByTag("StatusPage")
                        if (statusPage != null) {
                            val transaction = fragment.childFragmentManager.beginTransaction()
                            transaction.remove(statusPage)
                            transaction.commit()
                        }
                        // On a fake page, no companies or live states are set up.
                        if (!fragment.isFakePage) {
                            val visibleCompanies = it.companyList
                            // 更新当前UI数据
                            val result = fragment.updateCompanies(visibleCompanies)
                            // 打开当前选中公司的页面
                            if (result) {
                                // These early returns leave the whole invoke call, so they also
                                // skip the live-state sync below.
                                val planetAdapter = fragment.planetAdapter
                                // getOrNull gives null when currentIndex is outside the list, for
                                // example with no items, and the invoke call then returns.
                                val defaultCompany = planetAdapter.items
                                    .getOrNull(planetAdapter.currentIndex)
                                    ?: return
                                val curHallDetail = fragment.vm.detailLiveData.value
                                    ?: return
                                // With no room info or bizId the hall id is -1, while code 2 falls
                                // back to 0 in the same case.
                                val roomId = fragment.liveRoomInfo?.bizId?.toLong() ?: -1L
                                val companyPageFragment = CompanyPageFragment.newInstance(
                                    hallId = roomId,
                                    showLiveInfo = true,
                                    hallDetail = curHallDetail,
                                    company = defaultCompany
                                )
                                // Kept on the fragment so that the fragment's other code can reach
                                // the page it opened.
                                fragment.companyPageFragment = companyPageFragment
                                val transaction = fragment.childFragmentManager.beginTransaction()
                                transaction.replace(
                                    R.id.ll_company_info_layout,
                                    companyPageFragment,
                                    "companyPage"
                                )
                                transaction.commit()
                            }
                            // One entry per company, in list order. For companies [A with liveId 7
                            // and flag true, B with no liveInfo], this gives [SyncLiveInfo(A.uuid,
                            // 7, true), SyncLiveInfo(B.uuid, 0, false)].
                            val syncLiveInfos = visibleCompanies.map { company ->
                                val liveInfo = company.liveInfo
                                val uuid = company.uuid
                                if (liveInfo == null) SyncLiveInfo(uuid, 0, false) else
                                    SyncLiveInfo(
                                        uuid,
                                        liveInfo.liveId,
                                        liveInfo.isNotStarted
                                    )
                            }
                            // This runs whether updateCompanies returned true or false, but not
                            // after an early return above.
                            for (liveInfo in syncLiveInfos) {
                                fragment.planetAdapter.updateLiveState(
                                    liveInfo,
                                    fragment.updateLiveStateInfo
                                )
                            }
                        }
                    }
                }
            }
            2 -> {
                // requireContext throws when the fragment is not attached.
                SelvaTroActivity.start(fragment.requireContext(), fragment.liveRoomInfo?.bizId?.toLong() ?: 0L)
                DAHelper.addEvent(pageName = "guide_page", eventType = "sxh_guide", eventId = "hall_1000008",
                    contentId = fragment.liveRoomInfo?.bizId, extValue = "双选会大厅")
            }
            else -> {
                // A non-null cast, so a null or a value of another type throws here.
                val info = p1 as SyncLiveInfo
                fragment.planetAdapter.updateLiveState(
                    info,
                    fragment.updateLiveStateInfo
                )
            }
        }
    }
}
