/*
 * Five-second countdown with unused one-second ticks that hides the video controls when it
 * finishes.
 */
package com.quavoro.tv.ui.live.widge

import android.os.CountDownTimer

/**
 * 定时隐藏控制条
 */
class LiveVideoViewHideBarTimer(private val videoView: LiveVideoView): CountDownTimer(5000, 1000) {
    override fun onFinish() {
        videoView.hideControls(true)
    }

    override fun onTick(millisUntilFinished: Long) { }
}
