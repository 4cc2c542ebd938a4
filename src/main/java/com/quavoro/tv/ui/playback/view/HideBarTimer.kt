/*
 * After five seconds, ignoring its one-second ticks, calls hideControls on the given view.
 */
package com.quavoro.tv.ui.playback.view

import android.os.CountDownTimer

class HideBarTimer(private val videoView: DanmakuAndVideoView) : CountDownTimer(5000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        videoView.hideControls()
    }
}
