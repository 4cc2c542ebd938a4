/*
 * Callback for the playback controls of a DanmakuAndVideoView. The action code given at
 * construction fixes what invoke does with its single argument, and the argument's type must match
 * that code or the cast throws. Code 0 takes a Boolean to show or hide danmaku, and 1 takes a
 * DanmakuViewFacade to align it with the player's time. Code 2 takes the clicked View and opens
 * the speed dialog, whose selection returns through a new PlaybackAction with code 3 taking a
 * SpeedType. Any other code runs the back callback.
 */
package com.quavoro.tv.ui.playback.view

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import com.quavoro.dalibrary.DAHelper
import com.quavoro.tv.ui.playback.dialog.LandVideoSpeedDialog
import com.quavoro.tv.ui.playback.dialog.LandVideoSpeedDialog.SpeedType

/**
 * action: 0 弹幕开关，1 弹幕同步进度，2 打开倍速弹窗，3 切换倍速，其他 返回
 */
class PlaybackAction(private val videoView: DanmakuAndVideoView, private val action: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // The flag is stored on the view first, so it is updated even when danmakuFacade
                // is null.
                val isShowDanmaku = p1 as Boolean
                videoView.isDanmakuShow = isShowDanmaku
                val danmakuView = videoView.binding.danmakuFacade
                if (danmakuView != null) {
                    if (isShowDanmaku) {
                        danmakuView.show()
                    } else {
                        // Hiding takes two steps: the visibility flag is cleared, then the draw
                        // handler, when present, hides what is on screen.
                        danmakuView.mDanmakuVisible = false
                        danmakuView.drawHandler?.hideDanmakus()
                    }
                }
            }
            1 -> {
                val mDanmakuView = p1 as DanmakuViewFacade
                // Seeks only while playing; the player time is multiplied by 1000 for the seek, so
                // 12.5 gives 12500.
                if (videoView.txVodPlayer != null && videoView.txVodPlayer!!.isPlaying) {
                    mDanmakuView.seekTo(
                        ((videoView.txVodPlayer?.currentPlaybackTime ?: 0F) * 1000).toLong()
                    )
                }
            }
            2 -> {
                val clickedView = p1 as View
                val mContext = videoView.context
                val speedType = videoView.speedType
                val speedDialog =
                    LandVideoSpeedDialog(mContext, speedType).apply {
                        // A new PlaybackAction with code 3 handles the chosen SpeedType, so the
                        // selection runs through this same invoke.
                        setOnSpeedSelected(PlaybackAction(videoView, 3))
                        setOnDismissListener { videoView.onSpeedDialogDismiss?.invoke() }
                    }
                speedDialog.show()
                // Controls are hidden once the dialog is up; dismissing it calls
                // onSpeedDialogDismiss when one is set.
                videoView.hideControls()
                DAHelper.addEvent("kxhky", "tv_event", "tv_1000084", videoView.tvId)
            }
            3 -> {
                val type = p1 as SpeedType
                videoView.speedType = type
                // With no player the rate call is skipped, but the stored speedType, the labels
                // and speedIndex still change.
                videoView.txVodPlayer?.setRate(type.speed)
                val speed = type.description
                videoView.binding.run {
                    qualityText?.text = speed

                    val toastText = titleText
                    if (toastText != null) {
                        // The toast fades in while sliding from one parent width to the left into
                        // place over 400 ms; VisibilityTask code 0 plays the reverse to hide it.
                        val alphaAnimation: Animation = AlphaAnimation(0.0f, 1.0f)
                        val translateAnimation =
                            TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1F, Animation.RELATIVE_TO_PARENT, 0F, Animation.ABSOLUTE, 0F, Animation.ABSOLUTE, 0F)
                        translateAnimation.interpolator = DecelerateInterpolator(1.2f) // 动画先快后慢
                        val animationSet = AnimationSet(false)
                        animationSet.duration = 400
                        animationSet.addAnimation(alphaAnimation)
                        animationSet.addAnimation(translateAnimation)
                        toastText.text = "已成功切换至" + speed + "倍速"
                        toastText.visibility = View.VISIBLE
                        toastText.startAnimation(animationSet)
                    }
                }
                // Each SpeedType other than 0.75x and 1.0x shares index 2.
                videoView.speedIndex = when (type) {
                    SpeedType.SPEED_0_75 -> 0
                    SpeedType.SPEED_1_00 -> 1
                    else -> 2
                }
                DAHelper.addEvent("kxhky", "tv_event", "tv_1000085", videoView.tvId)
            }
            else -> {
                val clickedView = p1 as View
                videoView.onBackClick?.invoke()
            }
        }
    }
}
