/*
 * A FrameLayout that shows an ad video at a 16:9 height with 5dp rounded corners, plus a cover
 * image, a mute button, a loading indicator and a replay overlay. setAdBean should come before
 * startPlayer, because it stores the play and cover URLs that startPlayer and loadCover read. The
 * caller owns the TXVodPlayer and moves the view between states with startPlayer, showLoading,
 * showPaused, showEnded and stopPlayer. The mute state lives in the shared AppConfig.isMuted flag,
 * which the mute button flips and startPlayer applies to the player.
 */
package com.quavoro.activity.job.ad

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import androidx.core.view.isVisible

import coil.load
import coil.transform.RoundedCornersTransformation

import com.quavoro.activity.R
import com.quavoro.activity.databinding.ViewAdVideoLayoutBinding
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary_export.AdBean
import com.quavoro.ktutils.appContext
import com.quavoro.ktutils.view.ClickHelper
import com.tencent.rtmp.TXVodPlayer

class AdVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout's views directly to this
     * FrameLayout.
     */
    private val binding = ViewAdVideoLayoutBinding.inflate(LayoutInflater.from(context), this)

    private var playUrl: String? = null
    private var coverUrl: String? = null

    init {
        setBackgroundColor(Color.BLACK)
        setOverlayVisible(false)

        // Clipping to the outline keeps the children, not only the cover image, inside the rounded
        // shape.
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // The radius is 5dp in pixels, for example 15px at density 3. Width and height are
                // read each time the outline is built, so the shape follows the current size.
                outline?.setRoundRect(0, 0, width, height, 5 * appContext().resources.displayMetrics.density)
            }
        }
    }

    private fun setOverlayVisible(visible: Boolean) {
        binding.tvReplay.isVisible = visible
        binding.viewMask.isVisible = visible
        binding.tvDetail.isVisible = visible
    }

    // Keep a 16:9 aspect ratio based on the measured width
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is replaced by an exact width * 9 / 16, truncated, so a width of 1080
        // gives a height of 607.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) * 9f / 16f).toInt(),
                MeasureSpec.EXACTLY
            )
        )
    }

    fun setAdBean(bean: AdBean) {
        playUrl = bean.playUrl
        coverUrl = bean.coverUrl
        // The cover stays visible until showPaused hides it.
        binding.ivCover.isVisible = true
        loadCover()
        binding.ivMute.isActivated = AppConfig.isMuted
    }

    private fun loadCover() {
        binding.ivCover.load(coverUrl) {
            placeholder(R.drawable.bg_tv_video_holder)
            error(R.drawable.bg_tv_video_holder)
            transformations(RoundedCornersTransformation(5 * appContext().resources.displayMetrics.density))
        }
    }

    fun setOnMuteClickListener(listener: ((Boolean) -> Unit)?) {
        binding.ivMute.setOnClickListener {
            // The flag is flipped before the listener runs, so the listener receives the new
            // state, and the button's activated state then mirrors it.
            AppConfig.isMuted = !AppConfig.isMuted
            listener?.invoke(AppConfig.isMuted)
            it.isActivated = AppConfig.isMuted
        }
    }

    fun setOnReplayClickListener(listener: OnClickListener?) {
        with(ClickHelper) {
            binding.tvReplay.bindClick(listener = listener)
        }
    }

    fun startPlayer(player: TXVodPlayer) {
        player.setPlayerView(binding.videoView)
        // The mute setting is applied before startPlay, so playback begins in the stored state. If
        // setAdBean was never called, playUrl is null here.
        player.setMute(AppConfig.isMuted)
        player.startPlay(playUrl)
        binding.ivMute.isActivated = AppConfig.isMuted
    }

    /** [进度和总时长、缓冲进度] */
    fun updateProgress(duration: Int, progress: Int, loadingProgress: Int) {

    }

    fun showLoading() {
        binding.loading.isVisible = true
    }

    fun hideLoading() {
        binding.loading.isVisible = false
    }

    /**
     * Brings back the cover and shows the replay, mask and detail overlay.
     */
    fun showEnded() {
        binding.ivMute.isVisible = false
        binding.ivCover.isVisible = true
        setOverlayVisible(true)
    }

    /**
     * Returns the view to its cover-only state: the cover is shown, and the loading and mute views
     * are hidden.
     */
    fun stopPlayer(player: TXVodPlayer) {
        player.stopPlay(true)
        binding.loading.isVisible = false
        binding.ivCover.isVisible = true
        binding.ivMute.isVisible = false
    }

    /**
     * Shows the playing video by hiding the cover, loading view and overlay, and shows the mute
     * button.
     */
    fun showPaused() {
        binding.loading.isVisible = false
        binding.ivCover.isVisible = false
        binding.ivMute.isVisible = true
        if (binding.ivMute.isActivated) {} else {}
        setOverlayVisible(false)
    }
}
