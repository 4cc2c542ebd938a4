/*
 * Handles the callbacks of an SxhLiveFragment, chosen by the action code given at construction.
 * Code 0 handles a live-state sync and codes 1 and 2 fill two message list views. Code 3 shows a
 * host-away state, with an optional jump to another room, and code 4 shows the ended state. Code 5
 * loads history messages by refresh or by prepending, and any other code adds one incoming
 * message. Each branch casts its argument to the type its code expects and writes straight to the
 * fragment's binding, view model and message adapter.
 */
package com.quavoro.tv.ui.home.live.sxhlive

import android.view.View
import com.quavoro.tv.model.LiveRoomInfo
import com.quavoro.tv.model.MeetingMsg
import com.quavoro.tv.model.SyncLiveInfo
import com.quavoro.tv.ui.sxhbase.SxhLiveMsgVM

class SxhLiveActionHandler(private val fragment: SxhLiveFragment, private val action: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(action) {
            0 -> {
                val info = p1 as SyncLiveInfo
                val roomId = fragment.roomInfo.value?.id
                // The sync matches this room only when the room id as a Long equals its liveId, so
                // with room id 42 a liveId of 42 matches. A missing room info always falls to the
                // else branch.
                if (roomId != null && info.liveId == roomId.toLong()) {
                    if (info.isLive) {
                        fragment.viewModel.cancelCountDown()
                        fragment.updatePlayback()
                        fragment.showLiveView()
                    } else { // 未开播
                        fragment.viewModel.startCountDown()
                    }
                } else { // 是否有别的公司在直播
                    // Another room going live triggers a query only once this fragment's player is
                    // ready.
                    if (info.isLive && fragment.binding.sxhLiveVideoView.isPlayerReady) {
                        fragment.viewModel.queryOtherLive()
                    }
                }

            }
            1 -> {
                val list = p1 as List<*>
                fragment.binding.msgListView.submitList(list)
            }
            2 -> {
                val list = p1 as List<*>
                fragment.binding.sentMsgListView.submitList(list)
            }
            3 -> {
                val liveRoomInfo = p1 as LiveRoomInfo?
                fragment.binding.run {
                    shapeLinearLayout.visibility = View.VISIBLE
                    imRecycleView.visibility = View.VISIBLE
                    includePreview.statusText.visibility = View.GONE
                    includePreview.container.visibility = View.VISIBLE
                    includePreview.timeText.text = "主播暂时离开了"
                    includePreview.imRecycle.visibility = View.GONE
                    includePreview.titleText.visibility = View.GONE
                    // A null room starts the countdown with the time text shown. A room shows a
                    // notice and posts SxhLiveFragmentDelayed to run on the root view after 1000
                    // ms.
                    if(liveRoomInfo == null) {
                        includePreview.timeText.visibility = View.VISIBLE
                        fragment.viewModel.startCountDown()
                    } else {
                        includePreview.statusText.text = "1s后为你跳转其他直播间"
                        includePreview.statusText.visibility = View.VISIBLE
                        root.postDelayed(
                            SxhLiveFragmentDelayed(fragment, liveRoomInfo),
                            1000
                        )
                    }
                }

            }
            4 -> { // 已结束
                // Null or false leaves every view unchanged.
                if (p1 as Boolean? == true) {
                    fragment.binding.run {
                        includePreview.container.visibility = View.VISIBLE
                        includePreview.timeText.text = "直播已结束"
                        includePreview.timeText.visibility = View.VISIBLE
                        includePreview.statusText.visibility = View.GONE
                        fragment.binding.includePreview.imRecycle.visibility = View.VISIBLE
                        fragment.binding.includePreview.titleText.visibility = View.VISIBLE
                        shapeLinearLayout.visibility = View.GONE
                        imRecycleView.visibility = View.GONE
                    }
                }
            }
            5 -> { // 获取历史消息
                val info = p1 as SxhLiveMsgVM.MsgListInfo
                // A refresh replaces the whole list and passes a callback with code 1, while a
                // load without refresh prepends to the current items.
                if (info.isRefresh) {
                    fragment.msgAdapter.submitList(info.messages, SxhLiveListCallback(fragment, 1))
                }else {
                    val messages = info.messages
                    if (messages != null) {
                        val adapter = fragment.msgAdapter
                        if (adapter.items.size < 0) {
                            throw IndexOutOfBoundsException("position: 0. size:" + adapter.items.size)
                        }
                        // 历史消息插入到列表最前面
                        val newList = adapter.items.toMutableList()
                        // With current items [c, d] and history [a, b], the submitted list is [a,
                        // b, c, d], passed with no commit callback.
                        newList.addAll(0, messages)
                        adapter.submitList(newList, null)
                    }
                }
            }
            else -> { // 收到接收消息
                val msg = p1 as MeetingMsg
                // System messages and messages of Unknown type are dropped. Every other message is
                // appended through addChatMsg with a callback of code 0.
                if (!msg.isSystem() && msg.type != MeetingMsg.MsgType.Unknown) {
                    fragment.msgAdapter.addChatMsg(msg, SxhLiveListCallback(fragment, 0))
                }
            }
        }
    }
}
