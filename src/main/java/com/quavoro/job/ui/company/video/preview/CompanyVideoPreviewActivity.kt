/*
 * Plays one video from the URL passed to start, with a title bar, a play/pause button and a seek
 * bar that hide on their own. The player lives in the view model, and a lifecycle observer pairs
 * it with the video view. Player events drive the UI: they update progress and keep the shared
 * isPaused flag and the observer's isActive flag in step. Taps, button clicks and seek-bar
 * releases act on the same player and flags, and each network change re-checks for the one-time
 * non-wifi warning. The network listener registered in initView is removed in onDestroy.
 */
package com.quavoro.job.ui.company.video.preview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.extension.setEdgeToEdge
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.baselibrary.widget.titlebar.bindActivity
import com.quavoro.job.util.NetworkStatusHelper
import com.quavoro.job.util.NetworkUtils
import com.quavoro.ktutils.core.StatusBarHelper
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.ClickHelper
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import res.R
import databinding.ActivityCompanyVideoPreviewBinding

class CompanyVideoPreviewActivity : BaseViewBindingActivity<ActivityCompanyVideoPreviewBinding>(),
    SeekBar.OnSeekBarChangeListener, NetworkUtils.NetworkListener {
    companion object {
        /**
         * Extra key for the video URL; initView reads it and uses an empty string when it is
         * missing.
         */
        private const val videoUrlKey = "KEY_VIDEO_URL"

        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, CompanyVideoPreviewActivity::class.java).apply {
                putExtra(videoUrlKey, url)
            })
        }
    }

    private val viewModel by viewModels<CompanyVideoPreviewViewModel>()

    /**
     * Built on first use from the view model's player and the bound video view, so it must not be
     * read before the binding exists.
     */
    private val videoLifeObserver by lazy(LazyThreadSafetyMode.NONE) {
        VideoLifeObserver(viewModel.player, mViewBinding.videoView)
    }

    /**
     * Pending auto-hide timer; showControl cancels and replaces it, so only the latest timer can
     * hide the controls.
     */
    private var controlJob: Job? = null

    override fun inflateBinding() = ActivityCompanyVideoPreviewBinding.inflate(layoutInflater)

    @SuppressLint("ClickableViewAccessibility")
    override fun initListeners() {
        mViewBinding.seekBar.setOnSeekBarChangeListener(this)
        videoLifeObserver.setPlayListener(object : ITXVodPlayListener {
            override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
                // 点播播放器事件码
                when (event) {
                    // Each branch sets isPaused and the observer's isActive together: 2003 marks
                    // playback live, and 2006 marks it inactive, shows the play icon and sets
                    // isPaused.
                    2003 -> {
                        viewModel.isPaused = false
                        videoLifeObserver.isActive = true
                    }
                    2004 -> {
                        resetPlayback()
                    }
                    2005 -> {
                        updateProgress(param)
                    }
                    2006 -> {
                        videoLifeObserver.isActive = false
                        onPlayStarted()
                    }
                    2007 -> {
                        mViewBinding.bufferProgressBar.isVisible = true
                    }
                    2014 -> {
                        mViewBinding.bufferProgressBar.isVisible = false
                    }
                }
            }

            override fun onNetStatus(player: TXVodPlayer?, p1: Bundle?) {
            }
        })
        // Returns false so the touch is not consumed; each ACTION_DOWN shows the controls and
        // restarts the 3 s hide timer.
        mViewBinding.videoView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                setControlVisible(true)
            }
            false
        }
        with(ClickHelper) {
            mViewBinding.playControl.setOnSingleClickListener {
                // When isPaused is set, the player rewinds to 0 first, so the resume below starts
                // from the beginning.
                if (viewModel.isPaused) {
                    viewModel.player.seek(0)
                }
                if (viewModel.player.isPlaying) {
                    viewModel.player.pause()
                    onPlayPaused()
                } else {
                    warnIfNotWifi()
                    viewModel.player.resume()
                    // After resume, this clears isPaused and sets the pause icon, so the following
                    // showControl schedules the auto-hide.
                    resetPlayback()
                    showControl()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(this)
        setEdgeToEdge()
        NetworkUtils.registerListener(this)
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightNavigationBars = true
        StatusBarHelper.fitTitleBar(mViewBinding.titleBar, this)
        mViewBinding.titleBar.bindActivity(this)
        // Stored in the view model before startPlay, which receives an empty string if the extra
        // was absent.
        viewModel.videoUrl = intent.getStringExtra(videoUrlKey) ?: ""
        viewModel.player.setPlayerView(mViewBinding.videoView)
        viewModel.player.startPlay(viewModel.videoUrl)
        lifecycle.addObserver(videoLifeObserver)
        warnIfNotWifi()
        showControl()
    }

    override fun onNetworkChanged(networkType: NetworkUtils.NetworkType) {
        warnIfNotWifi()
    }

    override fun onNetworkLost() {
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkUtils.unregisterListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        mViewBinding.currentTimeText.text = formatTime(progress.toLong())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * The seek bar counts milliseconds (see updateProgress), but seek takes seconds, so 45500
     * becomes 45.5f. A release at or past max first seeks to the end and resumes, then seeks to
     * the released position.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val progress = seekBar.progress
        val total = seekBar.max
        val player = viewModel.player
        if (progress >= total) {
            player.seek(total / 1000f)
            player.resume()
        }
        player.seek(progress / 1000f)
        // A release while isPaused also restarts playback and marks the observer active.
        if (viewModel.isPaused) {
            viewModel.isPaused = false
            videoLifeObserver.isActive = true
            player.resume()
        }
    }

    private fun updateProgress(bundle: Bundle) {
        val progress = bundle.getInt("EVT_PLAY_PROGRESS_MS")
        val total = bundle.getInt("EVT_PLAY_DURATION_MS")
        // Max and the total label change only when max is unset or differs from the reported
        // duration. For example, the first event with a duration of 125000 sets max to 125000 and
        // the label to "02:05".
        if (mViewBinding.seekBar.max <= 0 || mViewBinding.seekBar.max != total) {
            mViewBinding.totalTimeText.text = formatTime(total.toLong())
            mViewBinding.seekBar.max = total
        }
        // Secondary progress shows the playable range reported in the same bundle.
        mViewBinding.seekBar.secondaryProgress = bundle.getInt("EVT_PLAYABLE_DURATION_MS")
        mViewBinding.seekBar.progress = progress
        mViewBinding.currentTimeText.text = formatTime(progress.toLong())
    }

    private fun onPlayStarted() {
        mViewBinding.playControl.setImageResource(R.drawable.ic_play)
        mViewBinding.bufferProgressBar.isVisible = false
        mViewBinding.progressGroup.isVisible = true
        viewModel.isPaused = true
        showControl()
    }

    private fun onPlayPaused() {
        setControlVisible(true)
        mViewBinding.playControl.setImageResource(R.drawable.ic_play)
    }

    /**
     * Divides milliseconds down to whole seconds, so 125000 gives "02:05". Minutes are not capped,
     * so 6000000 gives "100:00".
     */
    private fun formatTime(oriTime: Long): String {
        val totalSeconds = oriTime / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        return "${formatTwoDigits(minutes)}:${formatTwoDigits(seconds)}"

    }

    private fun formatTwoDigits(number: Long): String {
        return if (number < 10) "0$number" else number.toString()
    }

    private fun resetPlayback() {
        // The seek bar is zeroed only while isPaused is still set, before the flag is cleared
        // below.
        if (viewModel.isPaused) {
            mViewBinding.seekBar.progress = 0
        }
        mViewBinding.playControl.setImageResource(R.drawable.ic_pause)
        mViewBinding.bufferProgressBar.isVisible = false
        viewModel.isPaused = false
        videoLifeObserver.isActive = true
    }

    private fun setControlVisible(visible: Boolean) {
        if (visible) {
            showControl()
        } else {
            hideControl()
        }
    }

    private fun hideControl() {
        mViewBinding.bufferProgressBar.isGone = true
        mViewBinding.titleBar.isGone = true
        mViewBinding.playControl.isGone = true
        mViewBinding.progressGroup.isGone = true
    }

    /**
     * The controls stay up while isPaused is set; otherwise they hide after 3 s unless autoFade is
     * false.
     */
    private fun showControl(autoFade: Boolean = true) {
        mViewBinding.titleBar.isVisible = true
        mViewBinding.playControl.isVisible = true
        mViewBinding.progressGroup.isVisible = true
        mViewBinding.bufferProgressBar.isGone = true
        controlJob?.cancel()
        if (!viewModel.isPaused && autoFade) {
            controlJob = lifecycleScope.launch {
                delay(3000L)
                setControlVisible(false)
            }
        }
    }

    /**
     * Warns at most once per view model, through isNetworkWarned. Wifi connections never set the
     * flag.
     */
    private fun warnIfNotWifi() {
        if (!NetworkStatusHelper.isWifi(this)) {
            // 只提示一次
            if (viewModel.isNetworkWarned) {
                return
            }
            viewModel.isNetworkWarned = true
            ToastUtils.show(this, "非WIFI环境，请注意流量消耗")
        }
    }
}
