/*
 * Maps numeric play events from a TXVodPlayer onto the DanmakuAndVideoView's UI. It starts the
 * danmaku in step with the first frame, switches between the playing and ended states, feeds
 * duration and progress to the bottom bar, and shows or hides the buffering spinner. Codes not
 * listed are ignored, and network status reports are dropped.
 */
package com.quavoro.tv.ui.playback.view

import android.os.Bundle
import android.view.View
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

class PlayEventListener(private val videoView: DanmakuAndVideoView) : ITXVodPlayListener {
    override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
        when (event) {
            // first video frame received
            2003 -> {
                with(videoView) {
                    // Danmaku are started only once the facade has prepared, and they start at the
                    // current video position.
                    if (binding.danmakuFacade?.isPrepared == true) {
                        // Seconds become milliseconds, so 3.2 gives 3200, and a null player gives
                        // 0.
                        val position = ((txVodPlayer?.currentPlaybackTime ?: 0f) * 1000).toLong()
                        binding.danmakuFacade?.start(position)
                    }
                    isPlayEnd = false
                    hideTips()
                }
            }

            // playback started
            2004 -> {
                videoView.showPlaying()
            }

            // playback progress
            2005 -> {
                // Both values come from the event bundle as milliseconds.
                val duration = param.getInt("EVT_PLAY_DURATION_MS")
                val pro = param.getInt("EVT_PLAY_PROGRESS_MS")

                with(videoView) {
                    binding.bottomView.run {
                        setDuration(duration)
                        setCacheProcess(duration)
                        setProgress(pro)
                    }
                    val titleText = binding.titleText
                    if (titleText == null || titleText.visibility == View.VISIBLE)
                        postDelayed(VisibilityTask(videoView, View.VISIBLE), 2000)
                }
            }

            // playback finished
            2006 -> {
                videoView.showPlayEnd()
            }

            // loading started
            2007 -> {
                videoView.binding.bufferProgressBar.visibility = View.VISIBLE
            }

            // loading finished
            2014 -> {
                videoView.binding.bufferProgressBar.visibility = View.GONE
            }
        }
    }

    override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {
    }

}
