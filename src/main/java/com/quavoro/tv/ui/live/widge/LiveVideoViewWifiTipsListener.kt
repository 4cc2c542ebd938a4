/*
 * Listens to the network tip's show animation and, 3 s after it ends, posts
 * LiveVideoViewDelayedAction with View.GONE on the view's main handler.
 */
package com.quavoro.tv.ui.live.widge

import android.view.View
import android.view.animation.Animation

/**
 * 网络提示显示动画
 */
class LiveVideoViewWifiTipsListener(private val videoView: LiveVideoView): Animation.AnimationListener {

    override fun onAnimationStart(p1: Animation?) { }

    override fun onAnimationEnd(p1: Animation?) {
        //wifi提示显示完成准备隐藏
        videoView.mainHandler.postDelayed(LiveVideoViewDelayedAction(videoView, View.GONE),3000)
    }

    override fun onAnimationRepeat(p1: Animation?) { }

}
