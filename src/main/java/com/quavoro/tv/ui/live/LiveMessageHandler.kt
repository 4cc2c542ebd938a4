/*
 * Routes observed values to the activity helper. The caseType fixed at construction chooses both
 * the type the value is cast to and the helper method that receives it, so a value of the wrong
 * type throws ClassCastException. Most message branches drop null through a safe-call cast and act
 * only while helper.isInPipMode is false. Several branches read the viewModel of helper.activity
 * and call helper methods that react to playback, vote and check-info state.
 */
package com.quavoro.tv.ui.live

import android.content.res.Configuration
import com.quavoro.ktutils.core.showToast
import com.quavoro.tv.model.IMAnnouncementMessage
import com.quavoro.tv.model.IMAnswerMessage
import com.quavoro.tv.model.IMNoticeMessage
import com.quavoro.tv.model.IMPositionMessage
import com.quavoro.tv.model.IMPositionPopMessage
import com.quavoro.tv.model.IMVoteMessage
import com.quavoro.tv.model.IMWinnerMessage
import com.quavoro.tv.model.LiveStatus
import com.quavoro.tv.model.WebLocationResult
import com.quavoro.tv.ui.live.dialog.LiveGroupDismissedDialog
import com.quavoro.tv.utils.clearEmptyAppTasks

// Live room observer callbacks, selected by caseType.
class LiveMessageHandler(
    val helper: LiveActivityHelper,
    val caseType: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (caseType) {
            // A null message does nothing. A non-null one is forwarded only when isInPipMode is
            // false, and cases 2 to 6 follow the same pattern.
            0 -> (it as IMNoticeMessage?)?.let { msg ->
                if (!helper.isInPipMode) helper.onNotice(msg)
            }

            // Unlike its neighbours, this case forwards position messages even while isInPipMode
            // is true.
            1 -> (it as IMPositionMessage?)?.let { msg -> helper.onPosition(msg) }
            2 -> (it as IMPositionPopMessage?)?.let { msg ->
                if (!helper.isInPipMode) helper.onPositionPop(msg)
            }

            3 -> (it as IMAnnouncementMessage?)?.let { msg ->
                if (!helper.isInPipMode) helper.onAnnouncement(msg)
            }

            4 -> (it as IMWinnerMessage?)?.let { msg ->
                if (!helper.isInPipMode) helper.onWinner(msg)
            }

            5 -> (it as IMVoteMessage?)?.let { msg ->
                if (!helper.isInPipMode) helper.onVote(msg)
            }

            6 -> (it as IMAnswerMessage?)?.let { msg ->
                if (!helper.isInPipMode) helper.onAnswer(msg)
            }

            // Any non-null String triggers this and its content is ignored. The toast is shown
            // before the activity finishes.
            7 -> (it as String?)?.let {
                helper.showToast("您被管理员提出直播间～")
                helper.activity.finish()
            }

            // Only a non-null true acts; false and null end at takeIf.
            8 -> (it as Boolean?)?.takeIf { dismissed -> dismissed }?.let {
                helper.showToast("直播结束，直播间被解散了～")
                helper.activity.run {
                    // With isInPipMode set, no dialog is shown: play is stopped, the room left,
                    // the activity finished and clearEmptyAppTasks run on it. Otherwise the
                    // confirm button first dismisses the dialog and then runs LiveHelperAction
                    // case 10.
                    if (helper.isInPipMode) {
                        helper.binding.liveVideo.run {
                            binding.playButton.isSelected = false
                            livePlayer?.stopPlay()
                        }
                        viewModel.leaveRoom()
                        finish()
                        clearEmptyAppTasks(this)
                    } else {
                        LiveGroupDismissedDialog(this).apply {
                            val onConfirm = LiveHelperAction(helper, 10)
                            binding.confirmButton.setOnClickListener {
                                dismiss()
                                onConfirm.invoke()
                            }
                            show()
                        }
                    }
                }
            }

            // A null result still sends the event, with a null extra.
            9 -> {
                val result = it as WebLocationResult?
                helper.daPage.track(
                    "tv_event",
                    "tv_1000098",
                    helper.liveId.toString(),
                    extra = result?.adcode
                )
            }

            // Cases 10 and 12 ignore the observed value. Each shows a toast from a string resource
            // and then notifies the helper.
            10 -> {
                val context = helper.activity
                context.showToast(context.getString(2131952266))
                helper.onLiveEnded()
            }

            11 -> {
                helper.activity.showToast("提交成功，请耐心等待HR回复～")
                ((helper as? LiveActivityPortraitHelper)?.dialogManager ?: return).run {
                    if (questionDialog?.isShowing == true) {
                        questionDialog?.refresh()
                    }
                }
            }

            12 -> {
                val context = helper.activity
                context.showToast(context.getString(2131952265))
                helper.onLiveStopped()
            }

            // A null status is passed to setLiveStatus as it is.
            13 -> helper.binding.liveVideo.setLiveStatus(it as LiveStatus?)
            14 -> {
                // Ignores the value: play is paused first, then live status is observed again.
                helper.binding.liveVideo.pausePlay()
                helper.observeLiveStatus()
            }

            15 -> {
                val messages = it as List<*>?
                if (!helper.isInPipMode && messages!!.isNotEmpty()) {
                    helper.onMessagesLoaded(messages)
                }
            }

            // Acts only on the value 1 outside isInPipMode. Any other number or null does nothing.
            16 -> (it as Int?)?.takeIf {
                !helper.isInPipMode && it == 1
            }?.let {
                helper.activity.run {
                    // Only portrait orientation resets the vote dialog state. A missing liveDetail
                    // value passes a null room id.
                    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        viewModel.voteDialogState.setState(null)
                    }
                    val detail = viewModel.liveDetail.value
                    helper.onVoteError(detail?.roomId, viewModel.errorMsg)
                }
            }

            // true takes the error route, where portrait resets playErrorDialogState before
            // onPlayError. false always resets the state and shows a toast. Both are skipped in
            // isInPipMode.
            17 -> (it as Boolean?)?.takeIf { !helper.isInPipMode }?.let { error ->
                helper.activity.run {
                    if (error) {
                        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            viewModel.playErrorDialogState.setState(null)
                        }

                        val detail = viewModel.liveDetail.value
                        helper.onPlayError(detail?.roomId, viewModel.errorMsg)
                    } else {
                        viewModel.playErrorDialogState.setState(null)
                        helper.showToast(getString(2131952271))
                    }
                }
            }

            // Acts only on true outside isInPipMode, showing the toast before onLiveStopped.
            18 -> (it as Boolean?)?.let { ended ->
                if (!helper.isInPipMode && ended) {
                    helper.showToast(helper.activity.getString(2131952267))
                    helper.onLiveStopped()
                }
            }

            // Forwarded in every mode, for both true and false.
            19 -> (it as Boolean?)?.let {
                helper.onLoadingChanged(it)
            }

            else -> (it as LiveViewModel.CheckInfoAfterResult?)?.let(helper::onCheckInfoResult)
        }
    }
}
