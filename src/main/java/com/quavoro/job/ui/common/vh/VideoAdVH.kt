/*
 * A view holder for a video ad in a list that sets the child views of its video view directly for
 * each playback state RvPlayHelper reports. startPlay attaches the shared player to the inner
 * video surface, sets mute from InMemoryConfig.enabled and plays the video view's own videoUrl.
 * pausePlay stops the player and shows the cover again. The holder reports itself as not ready to
 * play, and it ignores progress updates.
 */
package com.quavoro.job.ui.common.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavoro.baselibrary.config.InMemoryConfig
import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.job.databinding.JobItemListVideoAdBinding
import com.quavoro.job.util.RvPlayHelper
import com.tencent.rtmp.TXVodPlayer

class VideoAdVH private constructor(val binding: JobItemListVideoAdBinding) :
    RvPlayHelper.VideoViewHolder(binding.root), IDaUpload {
    constructor(group: ViewGroup)
            : this(JobItemListVideoAdBinding.inflate(LayoutInflater.from(group.context), group))

    var adBean: AdBean? = null

    /**
     * The tag is keyed on the campaign uuid of adBean, which callers set; it reads
     * "VideoAdVH_null" until then.
     */
    override fun tag() = "VideoAdVH_${adBean?.campaignUuid}"

    override fun updateProgress(current: Int, total: Int, percent: Int) {
    }

    override fun upload() = Unit

    override fun isReadyToPlay() = false

    /**
     * A network problem resets the video view, the same as the end of playback, instead of showing
     * a tip.
     */
    override fun showNetworkTip() {
        binding.videoView.reset()
    }

    override fun showLoading() {
        binding.videoView.layoutBinding.progressBar.visibility = View.VISIBLE
    }

    override fun onPlayStart() {
        binding.videoView.apply {
            layoutBinding.apply {
                progressBar.visibility = View.GONE
                coverImage.visibility = View.GONE
                playIcon.apply {
                    visibility = View.VISIBLE
                    isActivated
                }
            }
            setPaused(false)
        }
    }

    override fun hideLoading() {
        binding.videoView.layoutBinding.progressBar.visibility = View.GONE
    }

    override fun onPlayEnd() {
        binding.videoView.reset()
    }

    override fun startPlay(player: TXVodPlayer) {
        binding.videoView.run {
            layoutBinding.apply {
                player.setPlayerView(videoView)
                // Mute and the play icon's activated state both come from InMemoryConfig.enabled,
                // so the icon matches the audio state.
                player.setMute(InMemoryConfig.enabled)
                player.startVodPlay(this@run.videoUrl)
                playIcon.isActivated = InMemoryConfig.enabled
            }
        }
    }

    override fun pausePlay(player: TXVodPlayer) {
        // The player is stopped rather than paused, and the cover image is shown over the surface
        // again.
        player.stopPlay(true)
        binding.videoView.layoutBinding.apply {
            progressBar.visibility = View.GONE
            coverImage.visibility = View.VISIBLE
            playIcon.visibility = View.GONE
        }
    }
}
