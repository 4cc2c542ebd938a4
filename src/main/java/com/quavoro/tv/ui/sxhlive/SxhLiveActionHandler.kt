/*
 * Dispatches UI callbacks for the live-streaming screen. Each instance is bound to one integer
 * action id. Invoking it with an untyped payload casts that payload to the type the id expects,
 * then updates the activity's views, view model, adapters or analytics. All touched state belongs
 * to the activity and is reached through its reference, so every branch assumes the binding and
 * adapters already exist. The casts throw on a mismatched payload, so whoever creates the handler
 * must pair each id with its payload type.
 */
package com.quavoro.tv.ui.sxhlive

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.text.SpannableString
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OooO_2
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import coil3.load
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.tv.model.LivePreviewInfo
import com.quavoro.tv.model.MeetingMsg
import com.quavoro.tv.model.SxhInputCache
import com.quavoro.tv.model.SxhLiveDetail
import com.quavoro.tv.model.SyncLiveInfo
import com.quavoro.tv.ui.sxhbase.BottomSheetActivityAction
import com.quavoro.tv.ui.sxhbase.SxhLiveMsgVM
import com.quavoro.tv.ui.sxhbase.adapter.truncateWithEllipsis
import com.quavoro.tv.ui.sxhbase.dialog.RecentlyUserListDialog
import com.quavoro.tv.ui.sxhbase.utils.MsgAppendedUtils
import com.quavoro.tv.ui.selvatro.SelvaTroActivity
import com.quavoro.tv.ui.sxhlive.dialog.SxhLiveShareDialog
import com.quavoro.tv.utils.applyEmojiSpans

/**
 * Implements a one-argument function type, so an instance can be passed wherever an (Any?) -> Any?
 * callback is accepted. actionId picks the branch on every call and never changes.
 */
class SxhLiveActionHandler(private val activity: SxhLiveActivity, private val actionId: Int) : (Any?) -> Any? {

    @SuppressLint("SetTextI18n")
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?): Any? {
        // Ids 0 through 23 have their own branches. Any other id falls to the else branch, which
        // expects a pair of a number and a list.
        when (actionId) {
            0 -> {
                val messages = data as List<Any>
                // Tips are added only while the message list is visible, so messages that arrive
                // while it is hidden are dropped, not queued.
                if (activity.binding.imRecycleView.isVisible) {
                    activity.binding.leftTipsView.addTips(messages)
                }
            }
            1 -> {
                val payload = data as SyncLiveInfo?
                if (payload != null) {
                    // A different live id is adopted only when it is not zero and belongs to the
                    // view model's company; a null company uuid compares as empty. Otherwise the
                    // sync is ignored. When the id matches the current one, isLive decides between
                    // restarting playback and checking for another live.
                    if (payload.liveId != activity.viewModel.currentLiveId) {
                        if (payload.companyUuid == (activity.viewModel.companyUuid ?: "") && payload.liveId != 0L) {
                            activity.viewModel.setCurrentLiveId(payload.liveId)
                            activity.stopMarquee()
                        }
                    } else if (payload.isLive) {
                        // State is reset before the stream is refreshed, so the new pull starts
                        // from cleared state. Only then is the ongoing UI shown.
                        activity.viewModel.resetLiveState()
                        activity.refreshPullStream()
                        activity.showLiveOngoing()
                    } else {
                        activity.checkJumpToOtherLive()
                    }
                }
            }
            2 -> {
                // A null or false payload does nothing; only true shows the ended state.
                val ended = data as Boolean?
                if (ended == true) activity.showLiveEnded()
            }
            3 -> {
                val loadState = data as LoadState?
                loadState?.let { (activity.quickAdapterHelper.value as QuickAdapterHelper).OooO0OO(it) }
            }
            4 -> {
                // Does nothing until a live detail is loaded; otherwise it opens the hall for that
                // activity and closes this screen.
                activity.viewModel.liveDetail.value?.let {
                    SelvaTroActivity.launch(context = activity, hallId = it.activityId)
                    activity.finish()
                }
            }
            5 -> {
                // The flag passed here is true, and false in id 10; its meaning is defined by
                // showInputDialog.
                activity.showInputDialog(true)
            }
            6 -> {
                // Acts only while the more-live list is shown, so calls made while it is hidden
                // are no-ops.
                if (activity.binding.recyclerView.isVisible) {
                    activity.viewModel.resetMoreLive()
                    activity.hideMoreLive()
                }
            }
            7 -> {
                val list = data as SxhLiveMsgVM.MsgListInfo
                // A refresh replaces the whole list and scrolls once the new list is committed.
                // Posting defers the scroll until the RecyclerView has laid out the new items. For
                // a null or empty list the computed index is -1.
                if (list.isRefresh) {
                    activity.meetingMsgAdapter.submitList(list.messages) {
                        activity.binding.imRecycleView.post {
                            activity.binding.imRecycleView.scrollToPosition((list.messages?.size ?: 0) - 1)
                        }
                    }
                } else if (list.messages != null) {
                    // Non-refresh pages are appended, and a null page is skipped.
                    activity.meetingMsgAdapter.addMessages(list.messages) {}
                }
            }
            8 -> {
                activity.finish()
            }
            9 -> {
                // The share dialog needs the loaded detail, so nothing happens before the detail
                // arrives.
                activity.viewModel.liveDetail.value?.let {
                    val company = it.companyInfo
                    SxhLiveShareDialog(
                        context = activity,
                        activityId = it.activityId,
                        companyName = company.companyName
                    ).show()
                }
            }
            10 -> {
                activity.showInputDialog(false)
            }
            11 -> {
                activity.showCompanyPanel()
                // datum1 and datum2 fall back to an empty string when no detail or company uuid is
                // available.
                DAHelper.addEvent(
                    pageName = "sxs_live",
                    spmc = "live",
                    spmd = "hall_1000022",
                    datum1 = (activity.viewModel.liveDetail.value?.activityId ?: "").toString(),
                    datum2 = activity.viewModel.liveDetail.value?.companyInfo?.companyUuid ?: "",
                    datum3 = null, datum4 = null, datum5 = null, datum6 = null, datum7 = null
                )
            }
            12 -> {
                // Both lambdas read the same liveDetail value, so activityId and companyUuid come
                // from one detail. The last argument is false here and true in id 13.
                activity.viewModel.liveDetail.value?.let { company ->
                    activity.viewModel.liveDetail.value?.let {
                        activity.loadCompanyInfo(it.activityId.toString(), company.companyInfo.companyUuid, false)
                    }
                }
            }
            13 -> {
                activity.viewModel.liveDetail.value?.let { company ->
                    activity.viewModel.liveDetail.value?.let {
                        activity.loadCompanyInfo(it.activityId.toString(), company.companyInfo.companyUuid, true)
                    }
                }
            }
            14 -> {
                // The shown dialog is kept on the activity. It receives a
                // BottomSheetActivityAction built with id 9.
                activity.recentlyUserDialog = RecentlyUserListDialog(activity, activity.recentlyUserParams, BottomSheetActivityAction(activity, 9)).apply { show() }
                DAHelper.addEvent(
                    pageName = "sxs_live",
                    spmc = "live",
                    spmd = "hall_1000019",
                    datum1 = (activity.viewModel.liveDetail.value?.activityId ?: "").toString(),
                    datum2 = activity.viewModel.liveDetail.value?.companyInfo?.companyUuid ?: "",
                    datum3 = null, datum4 = null, datum5 = null, datum6 = null, datum7 = null
                )
            }
            15 -> {
                val msg = data as MeetingMsg
                // Unknown message types are dropped. When the list is idle, autoScrollToBottom
                // makes every added message scroll to the bottom. Otherwise the completion
                // callback is built from whether the list was already at the bottom. While the
                // list is being dragged or is settling, no callback is passed.
                if (msg.msgType != MeetingMsg.MsgType.Unknown) {
                    val isScrollingIdle = activity.binding.imRecycleView.scrollState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
                    if (isScrollingIdle) {
                        if (activity.autoScrollToBottom) {
                            activity.meetingMsgAdapter.addMessage(msg) { activity.scrollToBottom() }
                        } else {
                            // canScrollVertically(1) is false at the bottom edge. It is read
                            // before the message is inserted, so it reflects the position the user
                            // was at.
                            val isAtBottom = !activity.binding.imRecycleView.canScrollVertically(1)
                            activity.meetingMsgAdapter.addMessage(msg, com.huawei.hms.maps.provider.copyright.OooO00o_2(isAtBottom, activity, 3))
                        }
                    } else {
                        // the user is scrolling the list, so no callback is passed
                        activity.meetingMsgAdapter.addMessage(msg, null)
                    }
                }
            }
            16 -> {
                val keyboardHeight = data as Float
                val binding = activity.binding
                var targetTranslationY = keyboardHeight
                // A positive keyboard height lifts the group by the keyboard height minus 8 dp and
                // minus the height of primaryButtonSecond. For example, with a 600 px keyboard, 8
                // dp = 24 px and a 120 px button, the target is 24 - 600 + 120 = -456. Zero is
                // used as is, which returns the group to rest.
                if (keyboardHeight > 0) {
                    targetTranslationY = binding.dpToPxFloat(8) + -keyboardHeight
                    targetTranslationY = binding.primaryButtonSecond.height + targetTranslationY
                }
                // animate the views of the owner group to the new offset
                val group = binding.ownerGroup
                // Cancelling the running animator keeps two animations from driving the same
                // views. Starting from the first view's current translationY lets an interrupted
                // move continue without a jump.
                group.translationAnimator?.cancel()
                val views = group.getGroupViews(group.parent as ConstraintLayout)
                val animator = ValueAnimator.ofFloat(views.first().translationY, targetTranslationY)
                animator.duration = 200L
                animator.interpolator = DecelerateInterpolator(1.1f)
                animator.addUpdateListener(OooO_2(5, views, group))
                animator.start()
                // Stored so that the next keyboard change can cancel this animation.
                group.translationAnimator = animator
            }
            17 -> {
                val pair = data as Pair<String, Long>
                // The pair's string is recorded with its number through MsgAppendedUtils before
                // the message with that string is removed from the adapter.
                MsgAppendedUtils.recordAppended(pair.first, pair.second)
                activity.meetingMsgAdapter.removeMessage(pair.first)
            }
            18 -> {
                val order = data as LivePreviewInfo
                // The auto-hide countdown restarts on every selection, even when the selected live
                // is already current. Only a new live id switches lives and logs the event.
                activity.startAutoHideCountdown()
                if (order.liveId != activity.viewModel.currentLiveId) {
                    activity.viewModel.setCurrentLiveId(order.liveId)
                    activity.stopMarquee()
                    DAHelper.addEvent(
                        pageName = "sxs_live",
                        spmc = "live",
                        spmd = "hall_1000021",
                        datum1 = (activity.viewModel.liveDetail.value?.activityId ?: "").toString(),
                        datum2 = order.companyUuid,
                        datum3 = null, datum4 = null, datum5 = null, datum6 = null,
                        datum7 = activity.viewModel.liveDetail.value?.liveId.toString()
                    )
                }
            }
            19 -> {
                val messages = data as List<Any>
                // Same as id 0, but for the second tips view.
                if (activity.binding.imRecycleView.isVisible) {
                    activity.binding.leftTipsSecond.addTips(messages)
                }
            }
            20 -> {
                val countdown = data as Int?
                activity.binding.shapeTextThird.text = "更多直播"
                // A null countdown or any value other than 0 shows the countdown label; the string
                // template renders null as "null". At exactly 5 the more-live panel is also shown.
                // At 0 a fixed label replaces the countdown and the panel is hidden.
                if (countdown == null || countdown != 0) {
                    if (countdown == null || countdown != 5) {
                        activity.binding.textFirst.text = "${countdown}s后自动收起"
                    } else {
                        activity.binding.textFirst.text = "${countdown}s后自动收起"
                        activity.showMoreLive(true)
                    }
                } else {
                    activity.binding.textFirst.text = "正在自动收起"
                    activity.hideMoreLive()
                }
            }
            21 -> {
                val lives = data as List<LivePreviewInfo>?
                if (lives.isNullOrEmpty() || lives.size <= 1) {
                    activity.binding.shapeLinearLayout.isVisible = false
                    activity.moreLiveAdapter.submitList(emptyList())
                    activity.binding.recyclerView.isVisible = false
                    return Unit
                }
                // The count is appended to the title only when textFirst's text size is not
                // positive.
                val title = if (activity.binding.textFirst.textSize > 0f) "更多直播" else "更多直播 ${lives.size}"
                val layoutManager = activity.binding.recyclerView.layoutManager as LinearLayoutManager
                // Three or fewer items are stacked from the end of the list; longer lists start at
                // the top.
                layoutManager.stackFromEnd = lives.size <= 3
                activity.binding.shapeTextThird.text = title
                activity.binding.shapeLinearLayout.isVisible = true
                activity.moreLiveAdapter.submitList(lives)
            }
            22 -> {
                val inputCache = data as SxhInputCache?
                if (inputCache != null) {
                    // Emoji spans are applied to the cached input before it is displayed. A null
                    // cache leaves the field unchanged.
                    val text = SpannableString(inputCache.content)
                    text.applyEmojiSpans()
                    activity.binding.shapeTextFirst.text = text
                }
            }
            23 -> {
                val item = data as SxhLiveDetail?
                if (item != null) {
                    // Switching lives clears the old stream and history before the adapter and
                    // panels are rebound to the new detail.
                    activity.viewModel.clearPullStream()
                    activity.viewModel.resetHistory()
                    val id = item.liveId.toString()
                    val previousId = activity.moreLiveAdapter.currentLiveId
                    // The old id is kept so its row can be repainted along with the newly selected
                    // one.
                    activity.moreLiveAdapter.currentLiveId = id.toLong()
                    // refresh the previously and the newly selected live
                    for (i in 0 until activity.moreLiveAdapter.itemCount) {
                        // Only rows matching the previous or the new live id get a partial change
                        // with the "update_current_live" payload, so only they rebind. If both ids
                        // are equal, each matching row is notified once, because the first check
                        // wins.
                        if (activity.moreLiveAdapter.getItem(i)?.liveId == previousId) {
                            activity.moreLiveAdapter.notifyItemChanged(i, "update_current_live")
                        } else {
                            val liveInfo = activity.moreLiveAdapter.getItem(i)
                            if (liveInfo?.liveId == id.toLong()) {
                                activity.moreLiveAdapter.notifyItemChanged(i, "update_current_live")
                            }
                        }
                    }
                    DAHelper.addEvent(
                        pageName = "sxs_live",
                        spmc = "live",
                        spmd = "hall_1000018",
                        datum1 = item.activityId.toString(),
                        datum2 = item.companyInfo.companyUuid,
                        datum3 = null, datum4 = null, datum5 = null, datum6 = null,
                        datum7 = id
                    )
                    activity.companyInfoVM.selectCompany(item.activityId.toString(), item.companyInfo.companyUuid)
                    activity.companyInfoVM.recordRecentUser(id, item.activityId.toString(), item.companyInfo.companyUuid)
                    activity.binding.primaryButtonSecond.text = "职位·${item.position}"
                    val logoView = activity.binding.roundImageFifth
                    // Missing layout params give 0 for width or height, and that 0 is passed to
                    // buildOssUrl as is.
                    val width = logoView.layoutParams?.width ?: 0
                    val height = logoView.layoutParams?.height ?: 0
                    logoView.load(buildOssUrl(width, height, item.companyInfo.logoUrl))
                    val name = truncateWithEllipsis(3, item.companyInfo.companyName)
                    activity.binding.textSecond.text = name
                    // The button and the verified icon always show opposite visibility, both
                    // driven by isVerified.
                    activity.binding.primaryButton.isVisible = !item.companyInfo.isVerified()
                    activity.binding.imageThird.isVisible = item.companyInfo.isVerified()
                    activity.bindRecentUsers(item.userCount, item.recentUsers)
                    // An ended live shows the ended state instead of starting playback. A detail
                    // without a pull stream leaves the player untouched.
                    if (activity.liveEnded) {
                        activity.showLiveEnded()
                    } else {
                        item.pullStreamUrl?.let { stream ->
                            val streamUrl = stream.url
                            val videoView = activity.binding.videoView
                            videoView.setLiveData(streamUrl)
                            videoView.play(stream.url)
                        }
                    }
                }
            }
            else -> {
                // For any other id, the pair's first element must be a Number, which is converted
                // to Int as the user count. The second element is passed on as the recent-user
                // list.
                val pair = data as Pair<*, *>
                activity.bindRecentUsers((pair.first as Number).toInt(), pair.second as List<Nothing>)
            }
        }
        // Every branch returns Unit, so callers never receive a value.
        return Unit
    }
}
