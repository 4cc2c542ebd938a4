/*
 * Runnable that changes one part of a DanmakuAndVideoView's chrome, chosen by the action code
 * fixed at construction, so it can be posted and run later. Code 2 shows containerLayout, and any
 * code other than 0 to 3 hides it. Codes 1 and 3 show and hide controlLayout, and 0 animates
 * titleText out.
 */
package com.quavoro.tv.ui.playback.view

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

/**
 * action: 0 隐藏提示文字（带动画），1/3 显示/隐藏顶部栏，2/其他 显示/隐藏底部栏
 */
class VisibilityTask(
    val videoView: DanmakuAndVideoView,
    action: Int,
) : Runnable {

    private val action: Int

    init {
        this.action = action
    }


    override fun run() {
        when (action) {
            2 -> {
                videoView.binding.containerLayout.visibility = View.VISIBLE
            }
            1 -> {
                videoView.binding.controlLayout.visibility = View.VISIBLE
            }
            3 -> {
                videoView.binding.controlLayout.visibility = View.GONE
            }
            0 -> {
                // Returns early when titleText is absent or already not visible, so a repeated run
                // does not replay the exit animation.
                val view = videoView.binding.titleText ?: return
                if (view.visibility != View.VISIBLE) return
                // This mirrors the speed toast in PlaybackAction: a fade from 1 to 0 while sliding
                // one parent width to the left over 400 ms.
                val alphaAnimation: Animation = AlphaAnimation(1.0f, 0.0f)
                val translateAnimation = TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0F,
                    Animation.RELATIVE_TO_PARENT, -1F,
                    Animation.ABSOLUTE, 0F,
                    Animation.ABSOLUTE, 0F
                )
                val animationSet = AnimationSet(false)
                animationSet.duration = 400
                animationSet.addAnimation(alphaAnimation)
                animationSet.addAnimation(translateAnimation)
                view.visibility = View.GONE
                view.startAnimation(animationSet)

            }
            else -> {
                videoView.binding.containerLayout.visibility = View.GONE
            }
        }
    }
}
