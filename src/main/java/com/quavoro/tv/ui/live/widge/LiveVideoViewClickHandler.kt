/*
 * Turns a click on one of LiveVideoView's controls into an action picked by the code given at
 * construction. Codes 0, 2 and 3 hand off to the view's static back, refresh and clarity handlers,
 * 1 toggles pause, 4 toggles the danmaku layer, and any other code calls landListener when one is
 * set. Codes 1 and 4 also show the controls and log a tracking event with the live id.
 */
package com.quavoro.tv.ui.live.widge

import android.view.View
import com.quavoro.dalibrary.DAHelper
import master.flame.danmaku.ui.widget.DanmakuView

class LiveVideoViewClickHandler(private val videoView: LiveVideoView, private val action: Int): (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> LiveVideoView.onBackClick(videoView, view)
            1 -> {
                videoView.showControls()
                if (videoView.livePlayer != null) {
                    // isUserPaused picks the direction: false pauses, while true clears the flag
                    // and resumes. With no livePlayer nothing toggles, yet the event is still
                    // logged.
                    if (!videoView.isUserPaused) {
                        videoView.pausePlay()
                    } else {
                        videoView.isUserPaused = false
                        videoView.resumePlay()
                    }
                }
                DAHelper.trackEvent("kxzby", "tv_event", "tv_1000094", videoView.liveId.toString())
            }
            2 -> LiveVideoView.onRefreshClick(videoView, view)
            3 -> LiveVideoView.onClarityClick(videoView, view)
            4 -> {
                videoView.showControls()
                var danmakuEnabled = false
                val danmakuView: DanmakuView? = videoView.binding.danmakuView
                // A missing or unshown layer counts as hidden, so this click shows it and sets
                // danmakuEnabled to true.
                if (danmakuView != null && danmakuView.isShown) {
                    // Hide the danmaku layer
                    danmakuView.mDanmakuVisible = false
                    danmakuView.drawHandler?.hideDanmakus()
                } else {
                    danmakuView?.show()
                    danmakuEnabled = true
                }
                videoView.danmakuEnabled = danmakuEnabled
                view.isSelected = !view.isSelected
                DAHelper.trackEvent("kxzby", "tv_event", "tv_1000066", videoView.liveId.toString())
            }
            else -> videoView.landListener?.onLandButtonClick()
        }
    }
}
