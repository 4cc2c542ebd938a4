/*
 * Builds the horizontal control bar under the video: a play-state toggle, a danmaku switch, a
 * fullscreen button, a seek bar and time labels. A player pushes duration, cache and progress
 * values into its setters. User actions go out through handlers the owner supplies: the play
 * toggle, the danmaku switch, the fullscreen click and the end of a seek drag.
 */
package com.quavoro.tv.ui.playback.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import com.quavoro.job.ui.home.campus.popup.CallbackDispatcher
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.ui.playback.PlaybackUiActionHandler
import com.quavoro.tv.databinding.TvLayoutShortVideoBottomBinding
import com.quavoro.tv.utils.formatDuration

class VideoBottomView : LinearLayout {

    companion object {
        const val DEFAULT_STATE = 0
    }


    /**
     * The layout is inflated with this view as its parent, and since property initializers run
     * before the constructor body, the constructor can already use binding.
     */
    val binding = run {
        TvLayoutShortVideoBottomBinding.inflate(LayoutInflater.from(context), this)
    }

    var clickAction: CallbackDispatcher? = null

    var tvId: String? = null
        private set


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        with(binding) {
            seekBar.canSeek = true
            // A selected playButton shows the danmaku switch as on, matching setDanmakuSwitcher.
            playButton.isSelected = true
            fullscreenButton.onClick {
                // The current orientation is passed, so the action sees the orientation at click time.
                clickAction?.invoke(resources.configuration.orientation)
            }
        }
    }


    fun setProgress(progress: Int) {
        with(binding) {
            currentTime.text =
                formatDuration(progress.toLong())
            seekBar.progress = progress
        }
    }


    fun setDuration(duration: Int) {
        with(binding) {
            // The labels and max change only when the duration differs or max is not positive:
            // with max 60000, a repeated 60000 is skipped, while a duration of 0 is reapplied each
            // time.
            if (seekBar.max <= 0 || seekBar.max != duration) {
                seekBar.canSeek = true
                totalTime.text =
                    formatDuration(duration.toLong())
                seekBar.max = duration
            }
        }
    }

    fun setCacheProcess(loadingProgress: Int) {
        binding.seekBar.secondaryProgress = loadingProgress
    }

    fun setChangePlayStatusCallback(changePlayStatusCallback: OnClickListener?) {
        // A null listener leaves any earlier click handler in place.
        changePlayStatusCallback?.let { l -> binding.togglePlayerStatus.onClick { v -> l.onClick(v) } }
    }

    fun setDanmakuSwitcher(isOpen: Boolean) {
        binding.playButton.isSelected = isOpen
    }

    fun setTrackingStoppedCallback(callback: (Int, Int) -> Unit) {
        // This replaces any earlier seek listener; the time label follows only user drags, and on
        // release the callback gets the progress and max.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                if (fromUser) {
                    binding.currentTime.text = formatDuration(
                        progress.toLong()
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                callback.invoke(seekBar.progress, seekBar.max)
            }
        })
    }

    fun setPlayStatus(isPlay: Boolean) {
        binding.togglePlayerStatus.isSelected = isPlay
    }

    fun setSwitchDanmakuCallback(switchDanmakuCallback: (Boolean) -> Unit) {
        binding.playButton.onClick { PlaybackUiActionHandler(15, this@VideoBottomView, switchDanmakuCallback).invoke(it) }
    }

    fun setTvId(tvId: String) {
        this.tvId = tvId
    }

}
