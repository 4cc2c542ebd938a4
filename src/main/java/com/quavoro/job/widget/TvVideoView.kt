/*
 * Stacks a video surface, cover image, loading bar, full-size status text and mute icon, and
 * switches between them as playback starts, ends or waits on the network. startPlay stores the
 * player it is given, so replay and setMute reach that same player later. Set tvInfoBean before
 * startPlay, because startPlay reads its videoUrl. The mute switch's state lives in
 * muteImage.isActivated: clicks flip it, setChecked sets it, and startPlay applies it to the
 * player.
 */
package com.quavoro.job.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.job.R
import com.quavoro.job.model.AdContent
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The player view of a TV ad in a job list: the video surface under its cover image, a loading
 * indicator, a mute switch, and a replay text shown when playback ends. The list's play helper
 * owns the player and hands it in through [startPlay] and [pausePlay].
 */
class TvVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val videoView = TXCloudVideoView(context)
    private val coverImage = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val loading = ProgressBar(context).apply { isVisible = false }
    private val muteImage = ImageView(context).apply { setImageResource(R.drawable.job_ic_video_mute) }
    private val statusText = TextView(context).apply {
        setTextColor(Color.WHITE)
        // 0x99000000 is black at alpha 0x99 (153 of 255, about 60%); the literal is a Long, so it
        // needs toInt.
        setBackgroundColor(0x99000000.toInt())
        gravity = Gravity.CENTER
        isVisible = false
    }
    /**
     * Null until the first startPlay, so replay and setMute do nothing before then.
     */
    private var player: TXVodPlayer? = null

    /** The TV ad shown; setting it loads its cover. */
    var tvInfoBean: AdContent.AdTvInfo? = null
        set(value) {
            field = value
            // A new ad brings the cover back and hides any replay or network text left over from
            // the previous ad.
            coverImage.isVisible = true
            statusText.isVisible = false
            val request = ImageRequest.Builder(context).data(value?.img).target(coverImage).build()
            SingletonImageLoader.get(context).enqueue(request)
        }

    init {
        setBackgroundColor(Color.BLACK)
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(coverImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(loading, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // statusText fills the view and is added after the loading bar, so while it shows it takes
        // taps anywhere; the mute icon is added last so it stays on top and can still be tapped.
        addView(statusText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(muteImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
    }

    fun updateProgress(current: Int, total: Int, percent: Int) {
    }

    fun showNetworkTip() {
        // Uses the same statusText as the replay text, so the replay click listener also fires
        // when this tip is tapped.
        statusText.setText(R.string.job_video_cellular_tip)
        statusText.isVisible = true
    }

    fun showLoading() {
        loading.isVisible = true
    }

    fun hideLoading() {
        loading.isVisible = false
    }

    fun onPlayStart() {
        coverImage.isVisible = false
        statusText.isVisible = false
    }

    fun onPlayEnd() {
        coverImage.isVisible = true
        statusText.setText(R.string.job_video_replay)
        statusText.isVisible = true
    }

    fun startPlay(player: TXVodPlayer) {
        this.player = player
        player.setPlayerView(videoView)
        // Applies the switch's current state, so a new or repeated play keeps the user's mute
        // choice.
        player.setMute(muteImage.isActivated)
        player.startVodPlay(tvInfoBean?.videoUrl)
    }

    fun pausePlay(player: TXVodPlayer) {
        player.pause()
    }

    /** Plays the last video again with the player it last had. */
    fun replay() {
        player?.let { startPlay(it) }
    }

    fun setMute(mute: Boolean) {
        player?.setMute(mute)
    }

    /** The mute switch's state. */
    fun setChecked(checked: Boolean) {
        // Changes only the switch; the player is muted through setMute or on the next startPlay.
        muteImage.isActivated = checked
    }

    fun setOnReplayClickListener(listener: (View) -> Unit) {
        statusText.setOnClickListener(listener)
    }

    fun setOnMuteClickListener(listener: (Boolean) -> Unit) {
        muteImage.setOnClickListener {
            // Flips the switch first, then reports the new state; the player changes only if the
            // listener calls setMute.
            it.isActivated = !it.isActivated
            listener(it.isActivated)
        }
    }
}
