/*
 * Routes taps on the live video view: a single tap clicks clickArea, and a double tap hides the
 * controls if they are shown or else calls scheduleHideBar; both then dispatch the video view
 * click.
 */
package com.quavoro.tv.ui.live.widge

import android.view.View

class LiveVideoViewClickListener(private val videoView: LiveVideoView): DoubleClickListener() {

    override fun onSingleClick(v: View) {
        videoView.binding.clickArea.performClick()
        videoView.dispatchVideoViewClick()
    }

    override fun onDoubleClick(v: View) {
        if (videoView.controlsVisible) {
            videoView.hideBarTimer?.cancel()
            videoView.hideBarTimer = null
            videoView.hideControls(true)
        } else {
            videoView.scheduleHideBar()
        }
        videoView.dispatchVideoViewClick()
    }
}
