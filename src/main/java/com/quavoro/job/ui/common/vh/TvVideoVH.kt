/*
 * A RecyclerView view holder that plays an ad TV video inside a card with rounded corners and
 * passes each playback callback from RvPlayHelper on to its video view. bindTvInfo stores the
 * item, copies its video URL and title, and hands the bean to the video view. startPlay gives the
 * shared TXVodPlayer to the video view, then reports videoUrl through the optional onUrlReady
 * callback. Bind the holder before play starts; otherwise the callback gets the empty default URL.
 */
package com.quavoro.job.ui.common.vh

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.quavoro.baselibrary.extension.IDaUpload
import com.quavoro.job.databinding.JobItemTvVideoBinding
import com.quavoro.job.model.AdContent
import com.quavoro.job.util.RvPlayHelper
import com.quavoro.ktutils.core.dpToPxFloat
import com.tencent.rtmp.TXVodPlayer

/**
 * AdTvInfo的视频播放ViewHolder
 */
class TvVideoVH private constructor(
    val binding: JobItemTvVideoBinding,
    private val onUrlReady: ((String) -> Unit)?,
) : RvPlayHelper.VideoViewHolder(binding.root), IDaUpload {
    constructor(group: ViewGroup, onUrlReady: ((String) -> Unit)?) : this(
        JobItemTvVideoBinding.inflate(LayoutInflater.from(group.context), group),
        onUrlReady,
    )

    private var tvInfo: AdContent.AdTvInfo? = null
    var videoUrl: String = ""

    init {
        binding.root.apply {
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    view ?: return
                    // The outline is rebuilt from the view's current width and height, so the 16dp
                    // rounded clip follows any layout size change.
                    outline?.setRoundRect(0, 0, view.width, view.height, this@TvVideoVH.dpToPxFloat(16))
                }
            }
        }
    }

    /**
     * Before any binding, tvInfo is null and the tag reads "TvVideoVH_null".
     */
    override fun tag() = "TvVideoVH_${tvInfo?.videoUrl}"

    override fun updateProgress(current: Int, total: Int, percent: Int) {
        binding.videoView.updateProgress(current, total, percent)
    }

    override fun upload() = Unit

    /**
     * This holder always reports itself as ready to play.
     */
    override fun isReadyToPlay() = true

    override fun showNetworkTip() = binding.videoView.showNetworkTip()

    override fun showLoading() {
        binding.videoView.showLoading()
    }

    override fun onPlayStart() {
        binding.videoView.onPlayStart()
    }

    override fun hideLoading() {
        binding.videoView.hideLoading()
    }

    override fun onPlayEnd() {
        binding.videoView.onPlayEnd()
    }

    override fun startPlay(player: TXVodPlayer) {
        binding.videoView.startPlay(player)
        // The URL is reported only after the player has been handed to the view.
        onUrlReady?.invoke(videoUrl)
    }

    override fun pausePlay(player: TXVodPlayer) {
        binding.videoView.pausePlay(player)
    }

    fun bindTvInfo(bean: AdContent.AdTvInfo?) {
        // A null bean returns early and keeps whatever was bound before.
        bean ?: return
        videoUrl = bean.videoUrl
        tvInfo = bean
        binding.titleText.text = bean.title
        binding.videoView.tvInfoBean = bean
    }

}
