/*
 * Runs one deferred LiveVideoView step chosen by its action code. Code 0 resumes the live check, 1
 * to 4 show or hide the top and bottom groups, 5 hides the switch notice and 6 starts play. Any
 * other code hides the buy text with the view's hide animation.
 */
package com.quavoro.tv.ui.live.widge

import android.view.View

class LiveVideoViewDelayedAction(private val videoView: LiveVideoView, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> LiveVideoView.resumeLiveCheck(videoView)
            1 -> videoView.binding.topGroup.visibility = View.VISIBLE
            2 -> videoView.binding.bottomGroup.visibility = View.VISIBLE
            3 -> videoView.binding.topGroup.visibility = View.GONE
            4 -> videoView.binding.bottomGroup.visibility = View.GONE
            5 -> videoView.hideSwitchNotice()
            6 -> videoView.startPlay()
            else -> {
                val animation = LiveVideoView.createHideAnimation()
                videoView.binding.buyText.visibility = View.GONE
                videoView.binding.buyText.startAnimation(animation)
            }
        }
    }


}
