package com.quavoro.job.ui.company

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quavoro.job.ui.company.preview.VideoPreFragment
import com.tencent.rtmp.TXVodPlayer

/**
 * Ties a company video page's player to its view's lifecycle: the first resume starts the page's
 * video, later resumes go on playing while [autoResume] holds (cleared when playback ends), a
 * pause pauses it and the view's end stops the player.
 */
class VideoLifecycleObserver(private val fragment: VideoPreFragment, val player: TXVodPlayer) : DefaultLifecycleObserver {

    var autoResume = true

    private var started = false

    override fun onResume(owner: LifecycleOwner) {
        if (!started) {
            started = true
            fragment.startPlayback()
        } else if (autoResume) {
            player.resume()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        player.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        player.stopPlay(true)
    }
}
