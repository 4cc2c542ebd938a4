/*
 * Fills the replay player screen and handles its play button, picking the work by `caseIndex`.
 * Case 13 takes the loaded replay detail and sets up the activity. It hands the stream URL to the
 * video view and decides whether playback starts. It then appends one adapter per non-empty
 * section to the activity's `concatAdapter`. Case 15 toggles the bottom bar's play button, passes
 * the new state to a callback and records an analytics event. `target` and `extra` mean different
 * things in each case, and nothing here checks their types before the casts.
 */
package com.quavoro.tv.ui.playback

// Cases of the merged handler UiActionHandler that serve this package, split out of it in place.

import android.os.Bundle
import android.view.View
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.setting_export.SettingConfig
import com.quavoro.tv.model.ShareInfo
import com.quavoro.tv.model.VideoDetailResponse
import com.quavoro.tv.model.VideoInfo
import com.quavoro.tv.ui.playback.PlaybackVideoPlayerActivity
import com.quavoro.tv.ui.playback.PlaybackEventHandler
import com.quavoro.tv.ui.playback.PlaybackVideoPlayerAction
import com.quavoro.tv.ui.playback.dialog.PlayBackVideoShareDialog
import com.quavoro.tv.ui.playback.view.VideoBottomView
import com.quavoro.tv.utils.isWifiConnected
import app.playback.HotPositionsRefresher
import app.playback.RecruitingSessionsRefresher

/**
 * One instance serves one case. The caller picks the case with `caseIndex` and supplies `target`
 * and `extra` to match it, so a wrong pairing fails with a `ClassCastException` in `invoke`.
 */
class PlaybackUiActionHandler(
    val caseIndex: Int,
    val target: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {
    /**
     * p1 is the clicked View in most branches. It is LiveDetailModel? for 7, VideoDetailResponse?
     * for 13, Boolean for 23, an IM notify for 24 and Throwable? for 25.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            13 -> {
                val vidDetail = p1 as VideoDetailResponse?
                vidDetail ?: return Unit
                val activity = target as PlaybackVideoPlayerActivity
                val binding = activity.binding
                with(binding) {
                    stateLayout.showContent()
                    videoView.setPlayUrl(vidDetail.vodUrl)

                    // `extra` is read as the activity's saved state. The autoplay decision below
                    // runs only when it is null; on a restored screen it is skipped.
                    val savedState = extra as Bundle?
                    if (savedState == null) {

                        // The checks run in order. Wi-Fi alone starts handler case 5. Without
                        // Wi-Fi, the mobile-data autoplay setting also leads to case 5. Only when
                        // both are false does the prompt appear.
                        when {
                            activity.isWifiConnected() -> PlaybackEventHandler(5, activity)(null)
                            SettingConfig.Video.getMobileNetworkAutoPlay() -> PlaybackEventHandler(5, activity)(null)
                            else -> {
                                TipsCommonDialog(activity).apply {
                                    setTitleText("提示")
                                    setMessage("当前没有连接 Wifi，是否继续自动播放？")
                                    // The prompt cannot be cancelled by back or an outside tap, so
                                    // one of the two buttons must be chosen. Each button dismisses
                                    // the dialog before it dispatches case 5 (continue) or case 6
                                    // (cancel).
                                    setDialogCancelable(false)
                                    setPrimaryButton("继续") { it.dismiss(); PlaybackEventHandler(5, activity)(it) }
                                    setCancelButton("取消") { it.dismiss(); PlaybackEventHandler(6, activity)(it) }
                                    show()
                                }
                            }
                        }
                    }

                    videoView.setVideoName(vidDetail.title)
                    // Case 14 of UiActionHandler, done here: the share sheet of this replay.
                    binding.videoView.setShareClickListener {
                        val info = ShareInfo(
                            logo = vidDetail.companyLogo,
                            title = vidDetail.title,
                            url = vidDetail.shareUrl
                        )
                        PlayBackVideoShareDialog(activity, info).show()
                    }

                    // The cover shows only when `rewardShowState` is exactly 2; every other value
                    // hides it.
                    coverImage.visibility =
                        if (vidDetail.rewardShowState == 2) View.VISIBLE else View.GONE

                    VideoInfo(
                        uuid = vidDetail.companyUuid,
                        logo = vidDetail.companyLogo,
                        content = vidDetail.title,
                        heatTag = vidDetail.heatTag,
                        time = vidDetail.beginTime
                    ).let { info ->
                        activity.apply {
                            // Sections appear on screen in the order they are appended: info
                            // panel, recommendations, sessions, hot positions, Q&A, text content,
                            // then danmaku. The info panel is added for every non-null detail,
                            // while the other list sections are skipped when their list is empty.
                            concatAdapter.addAdapter(panelLazy.value)
                            panelLazy.value.videoInfo = info
                            panelLazy.value.notifyDataSetChanged()
                            panelLazy.value.actionListener = PlaybackEventHandler(8, activity)
                        }
                    }

                    val recommendTvList = vidDetail.recommendTvList
                    if (recommendTvList.isNotEmpty()) {
                        activity.apply {
                            concatAdapter.addAdapter(headerLazy.value)
                            headerLazy.value.clickListener = PlaybackEventHandler(9, activity)
                            headerLazy.value.items = recommendTvList
                            headerLazy.value.notifyDataSetChanged()
                        }
                    }

                    val specialInternList = vidDetail.specialInternList
                    if (specialInternList.isNotEmpty()) {
                        activity.apply {
                            concatAdapter.addAdapter(footerLazy.value)
                            val sessionsAdapter = footerLazy.value
                            // `sessions` always holds the full list, while the differ receives
                            // only what is shown. The refresher's second argument records the
                            // branch taken: 0 expanded, 1 collapsed, 2 short list. For example,
                            // five sessions while collapsed submit two with 1, and two sessions
                            // submit both with 2.
                            sessionsAdapter.sessions.clear()
                            sessionsAdapter.sessions.addAll(specialInternList)
                            // only the first two sessions are shown until expanded
                            if (specialInternList.size > 2) {
                                if (sessionsAdapter.expanded) {
                                    sessionsAdapter.mDiffer.submitList(
                                        specialInternList,
                                        RecruitingSessionsRefresher(sessionsAdapter, 0)
                                    )
                                } else {
                                    sessionsAdapter.mDiffer.submitList(
                                        specialInternList.take(2),
                                        RecruitingSessionsRefresher(sessionsAdapter, 1)
                                    )
                                }
                            } else {
                                sessionsAdapter.mDiffer.submitList(
                                    specialInternList,
                                    RecruitingSessionsRefresher(sessionsAdapter, 2)
                                )
                            }
                            footerLazy.value.clickListener = PlaybackEventHandler(0, activity)
                        }
                    }


                    val hotInternList = vidDetail.hotInternList
                    if (hotInternList.isNotEmpty()) {
                        activity.apply {
                            concatAdapter.addAdapter(hotPositionLazy.value)
                            val positionsAdapter = hotPositionLazy.value
                            positionsAdapter.items.clear()
                            positionsAdapter.items.addAll(hotInternList)
                            // only the first three positions are shown until expanded
                            if (hotInternList.size > 3) {
                                if (positionsAdapter.expanded) {
                                    positionsAdapter.differ.submitList(
                                        hotInternList,
                                        HotPositionsRefresher(positionsAdapter, 0)
                                    )
                                } else {
                                    positionsAdapter.differ.submitList(
                                        hotInternList.take(3),
                                        HotPositionsRefresher(positionsAdapter, 1)
                                    )
                                }
                            } else {
                                positionsAdapter.differ.submitList(
                                    hotInternList,
                                    HotPositionsRefresher(positionsAdapter, 2)
                                )
                            }
                            hotPositionLazy.value.clickHandler = PlaybackEventHandler(1, activity)
                        }
                    }

                    val qaList = vidDetail.qaList
                    if (qaList.isNotEmpty()) {
                        // Each question is followed directly by its answer items in one flat list
                        // of mixed types. For example, question A with answers a1 and a2, then
                        // question B with none, gives [A, a1, a2, B].
                        val list = ArrayList<Any>()
                        qaList.forEach { qa ->
                            list.add(qa)
                            if (qa.answerItems.isNotEmpty()) {
                                list.addAll(qa.answerItems)
                            }
                        }
                        activity.apply {
                            concatAdapter.addAdapter(recruitingSessionsLazy.value)
                            recruitingSessionsLazy.value.items = list
                            recruitingSessionsLazy.value.notifyDataSetChanged()
                            recruitingSessionsLazy.value.clickListener =
                                PlaybackVideoPlayerAction(1, activity)
                        }
                    }

                    // Non-empty content is wrapped as a one-element list for the content adapter.
                    // Empty content adds no section.
                    vidDetail.content.takeIf { it.isNotEmpty() }?.let { data ->
                        listOf(data).let { list ->
                            activity.apply {
                                concatAdapter.addAdapter(emptyLazy.value)
                                emptyLazy.value.contents = list
                                emptyLazy.value.notifyDataSetChanged()
                            }
                        }
                    }

                    // The danmaku adapter is appended on every non-null detail, even when every
                    // other section was skipped, so it is always last.
                    activity.concatAdapter.addAdapter(activity.danmakuLazy.value)

                }
                return Unit
            }

            15 -> {
                val view = p1 as View
                val bv = target as VideoBottomView
                val binding = bv.binding
                // The selection is flipped first and then read back, so the callback receives the
                // new state. An unselected button becomes selected and passes true.
                binding.playButton.apply { isSelected = !isSelected }
                val playFlag = binding.playButton.isSelected
                (extra as Function1<Boolean, Any?>).invoke(playFlag)
                // The event is recorded on every tap, whichever way the button turned, and carries
                // the bottom view's `tvId`.
                DAHelper.addEvent(
                    "kxhky",
                    "tv_event",
                    "tv_1000083",
                    bv.tvId
                )
                return Unit
            }

        }
        // Any case other than 13 and 15 does nothing and returns null. The handled cases return
        // `Unit`, which lets a caller tell them apart.
        return null
    }
}
