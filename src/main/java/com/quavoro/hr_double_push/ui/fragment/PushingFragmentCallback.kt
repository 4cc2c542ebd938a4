/*
 * Routes the push screen's events into PushingFragment through one class that implements (Any?) ->
 * Unit, with caseId picking the branch that handles each value. Each branch casts the value to the
 * type it reads, so a callback instance must only receive that kind of value, or the cast throws.
 * Data branches feed the tip queues, viewer stats, the live message list and its paging state.
 * View branches act on clicks for snapshot, camera switch, beauty, quality, ending the stream and
 * the recent-user list. One branch reacts to the push connection status. All work goes through the
 * fragment's binding, adapter and video view.
 */
package com.quavoro.hr_double_push.ui.fragment

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.hr_double_push.model.LiveUserStats
import com.quavoro.hr_double_push.model.MeetingMsg
import com.quavoro.hr_double_push.model.msg.ITipsInfo
import com.quavoro.hr_double_push.observer.LivePushStatus
import com.quavoro.hr_double_push.ui.dialog.RecentlyUserListDialog
import com.quavoro.hr_double_push.ui.viewmodel.PushingViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Holds nothing but the fragment and a case number, so several instances with different caseId
 * values can share one fragment.
 */
class PushingFragmentCallback(
    private val `fragment`: PushingFragment,
    val caseId: Int,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        with(fragment) {
            when (caseId) {
                // Tips are queued only while the message list is visible; otherwise this callback
                // discards them instead of buffering.
                0 -> {
                it as List<ITipsInfo>
                        if (binding.messageList.isVisible) {
                            binding.leftTips.enqueue(it)
                        }
                }
                1 -> {
                it as List<ITipsInfo>
                        if (binding.messageList.isVisible) {
                            binding.rightTips.enqueue(it)
                        }
                }
                2 -> {
                it as LiveUserStats
                        binding.userGroup.bindStats(it)
                }
                3 -> {
                it as MeetingMsg
                        // Messages of Unknown kind are ignored entirely.
                        if (it.msgKind != MeetingMsg.MsgType.Unknown) {
                            // While the list is being dragged or flung, the message is added with
                            // no follow-up scroll, so the user's scroll is not overridden.
                            if (binding.messageList.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (autoScroll) {
                                    meetingMsgAdapter.addMessage(it) {
                                        // The scroll runs in the add callback, once the item is in
                                        // the list; with 10 items it goes to position 9.
                                        if (meetingMsgAdapter.itemCount > 0) {
                                            binding.messageList.scrollToPosition(meetingMsgAdapter.itemCount - 1)
                                        }
                                    }
                                } else {
                                    // 当接收到消息时，如果没有正在滚动，且界面在底部，则自动滚动到最新消息位置
                                    val shouldScroll = !binding.messageList.canScrollVertically(1)
                                    // shouldScroll is read before the add, because the new row
                                    // could make the list scrollable downward again and hide that
                                    // it had been at the bottom.
                                    meetingMsgAdapter.addMessage(it) {
                                        if (shouldScroll && meetingMsgAdapter.itemCount > 0) {
                                            // 界面在底部，则自动滚动到最新消息位置
                                            binding.messageList.scrollToPosition(meetingMsgAdapter.itemCount - 1)
                                        }
                                    }
                                }
                            } else {
                                meetingMsgAdapter.addMessage(it, null)
                            }
                        }
                }
                4 -> {
                it as PushingViewModel.MsgListInfo
                        // A refresh replaces the whole list even when messages is null. Without a
                        // refresh, a null page leaves the rows as they are.
                        // Once the page is in and laid out (posted from the submit's commit), the list goes
                        // to the latest message after a refresh, and the leading loader learns whether older
                        // messages remain.
                        val loadStateRunnable = PushingLoadStateRunnable(fragment, it, if (it.isRefresh) 0 else 1)
                        if (it.isRefresh) {
                            meetingMsgAdapter.submitList(it.messages) {
                                // The refresh layout's library names pre-AndroidX supertypes, so it is reached through its interface.
                                (binding.refreshLayout as Any as RefreshLayout).finishRefresh()
                                binding.messageList.post(loadStateRunnable)
                            }
                        } else if (it.messages != null) {
                            // Older messages are prepended to the current list
                            val messages = meetingMsgAdapter.items.toMutableList()
                            // The adapter's items are copied into a new list and the page is
                            // inserted at its front; for example, rows [c, d] and page [a, b]
                            // become [a, b, c, d].
                            messages.addAll(0, it.messages)
                            meetingMsgAdapter.submitList(messages) {
                                (binding.refreshLayout as Any as RefreshLayout).finishLoadMore()
                                binding.messageList.post(loadStateRunnable)
                            }
                        } else {
                            // With no refresh and no new page, nothing is submitted and only the
                            // load-state runnable is posted.
                            binding.messageList.post(loadStateRunnable)
                        }
                }
                5 -> {
                it as LoadState
                        // Reading value creates the lazy helper if it does not exist yet.
                        quickAdapterHelperLazy.value.leadingLoadState = it
                }
                6 -> {
                it as View
                        videoView.pusher.snapshot()
                }
                7 -> {
                it as View
                        videoView.apply {
                            // The flag is flipped first, so switchCamera receives the new facing.
                            frontCamera = !frontCamera
                            pusher.deviceManager.switchCamera(frontCamera)
                        }
                }
                8 -> {
                it as View
                        showBeautyDialog()
                }
                9 -> {
                it as View
                        showQualityDialog(null)
                }
                10 -> {
                it as View
                        // Only a stream in the OK state asks for confirmation, and confirming
                        // takes a snapshot, the same call as the snapshot button. Any other status
                        // goes straight to switchToLiveComplete.
                        if (videoView.getErrorLiveData().value == LivePushStatus.OK) {
                            TipsCommonDialog(requireContext()).apply {
                                setTitleText("提示")
                                setMessage("确认结束本场直播？")
                                setCancelButton()
                                setPrimaryButton("确认") {
                                    videoView.pusher.snapshot()
                                }
                            }.show()
                        } else {
                            switchToLiveComplete(null)
                        }
                }
                11 -> {
                it as View
                        // Missing push info gives a user id of 0, and a missing service or login
                        // gives an empty company uuid. The dialog opens with those values anyway.
                        val uid = pushFlowViewModel.pushInfoLiveData.value?.selectId ?: 0L
                        val caid = HrUserManagerService.getInstance()?.getHrLoginUserInfo()?.companyUuid ?: ""
                        val cid = fragment.cid
                        val params = RecentlyUserListDialog.RecentlyUserParams(uid, cid, caid)
                        RecentlyUserListDialog(requireContext(), params).show()
                }
                12 -> {
                it as LivePushStatus
                        when (it) {
                            // Connecting and Reconnecting change nothing on screen.
                            LivePushStatus.Connecting -> {
                                // 等待连接
                            }

                            LivePushStatus.Reconnecting -> {
                                // 重连中
                            }

                            LivePushStatus.Disconnect -> {
                                // The dialog cannot be dismissed with back or an outside touch, so
                                // its single button, which finishes the activity, is the only way
                                // out.
                                TipsCommonDialog(requireActivity()).apply {
                                    setTitleText("提示")
                                    setMessage("推流已中断，请重新进入直播间")
                                    setDialogCancelable(false)
                                    setCanceledOnTouchOutside(false)
                                    setSingleButton("确定") {
                                        requireActivity().finish()
                                    }
                                }.show()
                            }

                            LivePushStatus.OK -> {
                                // Once the stream is OK, the video container is hidden.
                                binding.videoContainer.isGone = true
                            }
                        }
                }
                else -> {
                // Any caseId outside 0 to 12 is handled like case 2 and must therefore receive
                // LiveUserStats.
                it as LiveUserStats
                        binding.userGroup.bindStats(it)
                }
            }
        }
    }
}
