/*
 * Routes every hall-screen callback through one function object, where each branch casts target
 * and args to the types it needs and throws ClassCastException on a mismatch. The branches drive
 * dialogs, analytics events, the company pager, the planet adapter and the view model. Branch 9 is
 * the main render path: for a hall that has not started, it fills the planet adapter and builds
 * the company pager once, and in every other case it shows a status fragment. Because the pager is
 * padded when it loops, branches 5, 6, 7 and 9 shift between pager page and company index by one
 * whenever the adapter is circular.
 */
package com.quavoro.tv.ui.selvatro

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.quavoro.dalibrary.DAHelper
import com.quavoro.tv.R
import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.model.LiveRoomInfo
import com.quavoro.tv.model.SyncLiveInfo
import com.quavoro.tv.ui.little.dialog.OpenNotificationDialog
import com.quavoro.tv.ui.sxhbase.BottomSheetActivityAction
import com.quavoro.tv.ui.sxhbase.dialog.FullJobsDialog
import com.quavoro.tv.ui.sxhbase.dialog.RecentlyUserListDialog
import com.quavoro.tv.ui.selvatro.dialog.AutoSkipDialog
import com.quavoro.tv.ui.selvatro.dialog.SelvaTroShareDialog
import com.quavoro.tv.ui.selvatro.fragment.SxhStatusFragment
import com.quavoro.tv.ui.sxhlive.SxhLiveActivity

/**
 * One callback type for every hall event. handlerId picks the branch, and target is the activity
 * for ids 0 to 13 or the view model for any other id.
 */
class SelvaTroEventHandler(private val target: Any, private val handlerId: Int) : (Any?) -> Unit {
    override fun invoke(args: Any?) {
        when (handlerId) {

            0 -> {
                // A null flag does nothing. The flag is stored before any dialog opens so that the
                // later permission result knows whether to add or remove.
                val subscribe = args as Boolean?

                if (subscribe != null) {
                    val activity = target as SelvaTroActivity
                    activity.subscribeRequested = subscribe
                    // ask for notifications first, otherwise go straight to the calendar
                    if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                        // Both dialog callbacks end in the calendar permission dialog, so the
                        // calendar step follows whichever choice is made.
                        OpenNotificationDialog(
                            activity,
                            { SelvaTroFactory(activity, 2)(); activity.showCalendarPermissionDialog(subscribe) },
                            { activity.showCalendarPermissionDialog(subscribe) }
                        ).show()
                    } else {
                        activity.showCalendarPermissionDialog(subscribe)
                    }
                }
            }

            1 -> (target as SelvaTroActivity).finish()

            2 -> {

                val activity = target as SelvaTroActivity
                // Without loaded hall detail there is nothing to share. The names are collected
                // from each company's lawName in list order.
                val detail = activity.viewModel.hallDetail ?: return

                val enterpriseNames = ArrayList<String>()
                detail.companyList.forEach { enterpriseNames.add(it.lawName) }

                SelvaTroShareDialog(
                    activity = activity,
                    hallId = detail.id.toLong(),
                    hallTitle = detail.title,
                    companyNames = enterpriseNames
                ).show()
            }

            3 -> {
                val activity = target as SelvaTroActivity
                // The dialog is kept on the activity as well as shown, so the activity can reach
                // it later.
                RecentlyUserListDialog(
                    activity,
                    activity.recentlyUserParams,
                    BottomSheetActivityAction(
                        activity,
                        9
                    )
                ).also { activity.recentlyUserDialog = it }.show()
                DAHelper.addEvent(
                    "sxs_hall", "hall",
                    "hall_1000011",
                    activity.companyId.toString()
                )
            }

            4 -> {
                val activity = target as SelvaTroActivity
                // A job picked in this dialog is handled by SelvaTroInnSelectHandler.
                FullJobsDialog(
                    activity = activity,
                    sxhId = activity.companyId,
                    innSelectHandler = SelvaTroInnSelectHandler(activity)
                ).show()
                DAHelper.addEvent(
                    "sxs_hall", "hall",
                    "hall_1000012",
                    activity.companyId.toString()
                )
            }

            5 -> {
                val activity = target as SelvaTroActivity
                // Subtracting the offset maps a page back to companyList. With 6 companies
                // looping, page 1 is company 0, while padding pages 0 and 7 map to -1 and 6, where
                // getOrNull yields null and nothing is reserved.
                val adjust = if (activity.companyAdapter.circular) 1 else 0
                val position = activity.binding.viewPager2.currentItem - adjust
                activity.viewModel.hallDetail?.companyList?.getOrNull(position)?.uuid?.let { activity.viewModel.reserveLive(it) }
            }

            6 -> {
                val activity = target as SelvaTroActivity
                // Same mapping as branch 5, calling unReserveLive instead.
                val adjust = if (activity.companyAdapter.circular) 1 else 0
                val position = activity.binding.viewPager2.currentItem - adjust
                activity.viewModel.hallDetail?.companyList?.getOrNull(position)?.uuid?.let { activity.viewModel.unReserveLive(it) }
            }

            7 -> {
                // args here is a company index, not a pager page.
                val position = args as Int

                val activity = target as SelvaTroActivity

                val adjust = if (activity.companyAdapter.circular) 1 else 0
                // Example: on a circular pager, company 2 is page 3; on a plain pager it stays
                // page 2.
                val targetIndex = position + adjust
                // Tapping the company already shown sends no event and does not move the pager.
                // Otherwise the jump is made without animation.
                if (activity.binding.viewPager2.currentItem != targetIndex) {

                    // extValue reads the uuid with the unshifted company index.
                    DAHelper.addEvent(
                        "sxs_hall", "hall",
                        "hall_1000010",
                        activity.companyId.toString(),
                        extValue = activity.viewModel.hallDetail?.companyList?.getOrNull(position)?.uuid
                    )
                    activity.binding.viewPager2.setCurrentItem(targetIndex, false)
                }
            }

            8 -> {
                val liveId = args as String

                val activity = target as SelvaTroActivity
                SxhLiveActivity.start(context = activity, liveId = liveId, rotate = false)
            }

            9 -> {
                // A null detail changes nothing on screen.
                val hallMeetingDetail = args as HallMeetingDetail?

                if (hallMeetingDetail != null) {
                    val activity = target as SelvaTroActivity
                    // (the live states and the user count come through the IM: liveState, watchNum)
                    activity.binding.textView.text = hallMeetingDetail.title
                    val noticeState = hallMeetingDetail.isNotStarted
                    // When isNotStarted is true, the status frame is hidden and the user total is
                    // shown, for example "12人".
                    if (noticeState) {
                        activity.binding.frameLayout.visibility = View.GONE
                        activity.binding.shapeText2.text = "${hallMeetingDetail.userTotal}人"
                        val companyList = hallMeetingDetail.companyList
                        // Each company becomes a SyncLiveInfo. A company without liveInfo gets
                        // liveId 0 and isLive false, while otherwise isLive takes
                        // liveInfo.isNotStarted unchanged.
                        val oldStatusList = companyList.map { company ->
                            val liveInfo = company.liveInfo
                            if (liveInfo == null) {
                                SyncLiveInfo(
                                    companyUuid = company.uuid,
                                    liveId = 0,
                                    isLive = false
                                )
                            } else {
                                SyncLiveInfo(
                                    companyUuid = company.uuid,
                                    liveId = liveInfo.liveId,
                                    isLive = liveInfo.isNotStarted
                                )
                            }
                        }
                        // With selectedIndex at -1, the adapter receives the whole list and
                        // roundImageView is refreshed. Any other value keeps the current list and
                        // merges each company's state in turn.
                        if (activity.planetAdapter.selectedIndex == -1) {
                            activity.planetAdapter.setCompanies(companyList = hallMeetingDetail.companyList)
                            activity.binding.roundImageView.refresh()
                        } else {
                            var oldStatus: SyncLiveInfo
                            for (i in oldStatusList.indices) {
                                oldStatus = oldStatusList[i]
                                activity.planetAdapter.updateLiveState(
                                    info = oldStatus,
                                    updateLiveStatus = CompanyLiveStateMerger(),
                                )
                            }
                        }
                        // Only a load that finds the pager empty builds it, so later details leave
                        // the pages and the registered callback alone. An empty companyList leaves
                        // items empty, and the next load tries again.
                        if (activity.companyAdapter.items.isEmpty()) {
                            activity.companyAdapter.apply {
                                // Set before submitList so that createFragment never reads it
                                // unassigned.
                                mHallDetail = hallMeetingDetail
                                // Example: 6 companies gives circular true and 8 pages; 5
                                // companies gives a plain list of 5.
                                circular = companyList.size >= cycleThreshold
                                // a looping pager gets the last company in front and the first one at the end
                                val list = arrayListOf<HallMeetingDetail.Company>()
                                if (circular) {
                                    list.add(companyList.last())
                                }
                                list.addAll(companyList)
                                if (circular) {
                                    list.add(companyList.first())
                                }
                                submitList(list)
                            }

                            val adjust = if (activity.companyAdapter.circular) 1 else 0
                            val position = activity.planetAdapter.selectedIndex
                            // The pager opens on the planet adapter's selected company, shifted by
                            // the offset, and that opening is logged with the same event that
                            // branch 7 sends.
                            activity.binding.viewPager2.setCurrentItem(position + adjust, false)

                            DAHelper.addEvent(
                                "sxs_hall", "hall",
                                "hall_1000010",
                                activity.companyId.toString(),
                                extValue = activity.viewModel.hallDetail?.companyList?.getOrNull(position)?.uuid
                            )

                            // Registering only inside this first-build branch keeps a single page
                            // callback on the pager.
                            activity.binding.viewPager2.registerOnPageChangeCallback(
                                SelvaTroPageChangeCallback(activity)
                            )
                        }
                    } else {
                        // When isNotStarted is false, a status fragment with the hall's liveStatus
                        // and startTime is shown instead.
                        activity.binding.frameLayout.visibility = View.VISIBLE
                        val fragmentManager: FragmentManager = activity.supportFragmentManager
                        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                        // A child in frameLayout means a status view is already there, so the
                        // fragment is replaced rather than stacked.
                        if (activity.binding.frameLayout.childCount != 0) {
                            fragmentTransaction.replace(
                                R.id.frame_layout,
                                SxhStatusFragment.newInstance(
                                    status = hallMeetingDetail.liveStatus,
                                    startTime = hallMeetingDetail.startTime,
                                ),
                                null
                            )
                        } else {
                            fragmentTransaction.add(
                                R.id.frame_layout,
                                SxhStatusFragment.newInstance(
                                    status = hallMeetingDetail.liveStatus,
                                    startTime = hallMeetingDetail.startTime,
                                ),
                                null
                            )
                        }
                        fragmentTransaction.commit()

                    }
                }
            }

            10 -> {
                val liveInfo = args as String

                val activity = target as SelvaTroActivity
                // The string is shown as given, without formatting.
                activity.binding.shapeText1.text = liveInfo
            }

            11 -> {
                val syncLiveInfo = args as SyncLiveInfo

                (target as SelvaTroActivity).apply {
                    // One update goes to both the planet view and the view model so that the two
                    // stay in step.
                    planetAdapter.updateLiveState(
                        info = syncLiveInfo,
                        updateLiveStatus = CompanyLiveStateMerger(),
                    )

                    viewModel.updateLiveInfo(syncLiveInfo)

                }
            }

            12 -> {
                // Only first is read, and as a Number, so an Int or a Long both work. A total of 0
                // or less hides the counter, for example Pair(0, x).
                val it = args as Pair<*, *>

                (target as SelvaTroActivity).apply {

                    val total = (it.first as Number).toInt()

                    binding.apply {
                        shapeText2.text = "${total}人"
                        shapeText2.visibility = if (total > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }
            }

            13 -> {
                val info = args as LiveRoomInfo?

                if (info != null) {
                    val activity = target as SelvaTroActivity
                    // The skip dialog gets a handler with id 8, so whatever it passes back must be
                    // a live id string that opens SxhLiveActivity.
                    AutoSkipDialog(activity, info, SelvaTroEventHandler(target = activity, handlerId = 8)).show()
                }
            }

            else -> {
                // Any id outside 0 to 13 lands here, so target must be SelvaTroVM. The
                // collection's elements are added to companySet before extraLiveData is set;
                // setValue must run on the main thread.
                val it = args as Collection<Nothing>
                val vm = target as SelvaTroVM

                vm.companySet.addAll(it)
                vm.extraLiveData.setValue(true)
            }
        }
    }
}
