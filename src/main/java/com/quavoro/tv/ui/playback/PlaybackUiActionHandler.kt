package com.quavoro.tv.ui.playback

// Cases of the merged handler UiActionHandler that serve this package, split out of it in place.

import android.os.Bundle
import android.view.View
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.setting_export.SettingConfig
import com.quavoro.tv.model.LiveDetailModel
import com.quavoro.tv.model.VideoDetailResponse
import com.quavoro.tv.model.VideoInfo
import com.quavoro.tv.ui.playback.PlaybackVideoPlayerActivity
import com.quavoro.tv.ui.playback.PlaybackEventHandler
import com.quavoro.tv.ui.playback.PlaybackVideoPlayerAction
import com.quavoro.tv.ui.playback.view.VideoBottomView
import com.quavoro.tv.utils.isWifiConnected
import commit.HotPositionsCommitCallback
import commit.SessionsCommitCallback

/**
 * One Function1 dispatches by caseIndex. The types of p1, target and extra depend on the branch,
 * and a mismatch fails with ClassCastException at the cast. Every branch returns Unit.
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
                    stateLayout?.showContent()
                    videoView.setPlayUrl(vidDetail.vodUrl)

                    val savedState = extra as Bundle?
                    if (savedState == null) {

                        when {
                            isWifiConnected(activity) -> activity.playVod()
                            SettingConfig.Video.mobileNetworkAutoPlay -> activity.playVod()
                            else -> {
                                TipsCommonDialog(activity).apply {
                                    setTitleText("提示")
                                    setMessage("当前没有连接 Wifi，是否继续自动播放？")
                                    setDialogCancelable(false)
                                    setPrimaryButton("继续", PlaybackEventHandler(5, activity))
                                    setCancelButton("取消", PlaybackEventHandler(6, activity))
                                    show()
                                }
                            }
                        }
                    }

                    videoView.setVideoName(vidDetail.title)
                    binding.videoView.setShareClickListener(
                        UiActionHandler(14, activity, vidDetail)
                    )

                    // The cover image is shown only when rewardShowState is exactly 2. Any other
                    // value hides it.
                    coverImage?.visibility =
                        if (vidDetail.rewardShowState == 2) View.VISIBLE else View.GONE

                    VideoInfo(
                        companyUuid = vidDetail.companyUuid,
                        companyLogo = vidDetail.companyLogo,
                        title = vidDetail.title,
                        heatTag = vidDetail.heatTag,
                        beginTime = vidDetail.beginTime
                    ).let { info ->
                        activity.apply {
                            // Adapters are appended in a fixed order that sets the on-screen
                            // order: player, recommendations, sessions, hot positions, Q&A,
                            // content, playlist. Sections with empty data are skipped. The player
                            // and playlist are always added.
                            concatAdapter.addAdapter(playerLazy.value)
                            playerLazy.value.videoInfo = info
                            playerLazy.value.notifyDataSetChanged()
                            playerLazy.value.onActionListener = PlaybackEventHandler(8, activity)
                        }
                    }

                    val recommendTvList = vidDetail.recommendTvList
                    if (recommendTvList.isNotEmpty()) {
                        activity.apply {
                            concatAdapter.addAdapter(panelLazy.value)
                            panelLazy.value.clickListener = PlaybackEventHandler(9, activity)
                            panelLazy.value.items = recommendTvList
                            panelLazy.value.notifyDataSetChanged()
                        }
                    }

                    val specialInternList = vidDetail.specialInternList
                    if (specialInternList.isNotEmpty()) {
                        activity.apply {
                            concatAdapter.addAdapter(bindingLazy.value)
                            bindingLazy.value.tvId = activity.tvId.toString()
                            val sessionsAdapter = bindingLazy.value
                            // allItems always holds the full list, while the differ may hold
                            // fewer. With 5 sessions collapsed, allItems keeps 5 and the differ
                            // shows 2, so expanding can show the rest without reloading.
                            sessionsAdapter.allItems.clear()
                            sessionsAdapter.allItems.addAll(specialInternList)
                            // only the first two sessions are shown until expanded
                            if (specialInternList.size > 2) {
                                if (sessionsAdapter.isExpanded) {
                                    sessionsAdapter.differ.submitList(
                                        specialInternList,
                                        SessionsCommitCallback(sessionsAdapter, 0)
                                    )
                                } else {
                                    sessionsAdapter.differ.submitList(
                                        specialInternList.take(2),
                                        SessionsCommitCallback(sessionsAdapter, 1)
                                    )
                                }
                            } else {
                                sessionsAdapter.differ.submitList(
                                    specialInternList,
                                    SessionsCommitCallback(sessionsAdapter, 2)
                                )
                            }
                            bindingLazy.value.clickListener = PlaybackEventHandler(0, activity)
                        }
                    }


                    val hotInternList = vidDetail.hotInternList
                    if (hotInternList.isNotEmpty()) {
                        activity.apply {
                            concatAdapter.addAdapter(headerLazy.value)
                            headerLazy.value.tvId = activity.tvId.toString()
                            val positionsAdapter = headerLazy.value
                            // Same split as sessions, with a limit of 3. With 7 positions
                            // collapsed, allItems keeps 7 and the differ shows 3.
                            positionsAdapter.allItems.clear()
                            positionsAdapter.allItems.addAll(hotInternList)
                            // only the first three positions are shown until expanded
                            if (hotInternList.size > 3) {
                                if (positionsAdapter.isExpanded) {
                                    positionsAdapter.differ.submitList(
                                        hotInternList,
                                        HotPositionsCommitCallback(positionsAdapter, 0)
                                    )
                                } else {
                                    positionsAdapter.differ.submitList(
                                        hotInternList.take(3),
                                        HotPositionsCommitCallback(positionsAdapter, 1)
                                    )
                                }
                            } else {
                                positionsAdapter.differ.submitList(
                                    hotInternList,
                                    HotPositionsCommitCallback(positionsAdapter, 2)
                                )
                            }
                            headerLazy.value.clickHandler = PlaybackEventHandler(1, activity)
                        }
                    }

                    val qaList = vidDetail.qaList
                    if (qaList.isNotEmpty()) {
                        val list = ArrayList<Any>()
                        // Each question is followed directly by its answers in one mixed list.
                        // Questions with 2 and 0 answers give [q1, a1, a2, q2].
                        qaList.forEach { qa ->
                            list.add(qa)
                            if (qa.answerItems.isNotEmpty()) {
                                list.addAll(qa.answerItems)
                            }
                        }
                        activity.apply {
                            concatAdapter.addAdapter(footerLazy.value)
                            footerLazy.value.items = list
                            footerLazy.value.notifyDataSetChanged()
                            footerLazy.value.clickListener =
                                PlaybackVideoPlayerAction(1, activity)
                        }
                    }

                    // Content is shown only when non-empty, wrapped as a one-element list for the
                    // adapter.
                    vidDetail.content.takeIf { it.isNotEmpty() }?.let { data ->
                        listOf(data).let { list ->
                            activity.apply {
                                concatAdapter.addAdapter(controlsLazy.value)
                                controlsLazy.value.contents = list
                                controlsLazy.value.notifyDataSetChanged()
                            }
                        }
                    }

                    activity.concatAdapter.addAdapter(activity.playlistLazy.value)

                }
                return Unit
            }

            15 -> {
                val view = p1 as View
                val bv = target as VideoBottomView
                val binding = bv.binding
                // Selection is flipped before it is read, so the callback gets the new state.
                // Unselected becomes true.
                binding.playButton.apply { isSelected = !isSelected }
                val playFlag = binding.playButton.isSelected
                (extra as Function1<Boolean, Any?>).invoke(playFlag)
                DAHelper.addEventDefault(
                    "kxhky",
                    "tv_event",
                    "tv_1000083",
                    bv.tvId
                )
                return Unit
            }

        }
        return null
    }
}
