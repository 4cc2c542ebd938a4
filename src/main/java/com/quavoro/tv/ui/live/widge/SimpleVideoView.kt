/*
 * Shows a live stream at a 16:9 height in portrait, with a cover image until the first frame.
 * bindLivePlayer routes an externally held player's frames to videoView and its events to
 * playListener; startPlay, pause, resume and stopPlay then act on that player, and destroyPlayer
 * unbinds it. playListener toggles cover and tips, and reads the liveStatus stored by
 * setLiveStatus to choose between a delayed retry and an empty hint. Cover, tips and tip text
 * survive recreation through a saved-state bundle.
 */
package com.quavoro.tv.ui.live.widge

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.AudioFocusManager
import com.quavoro.tv.databinding.TvViewSimpleVideoBinding
import com.quavoro.tv.model.LiveStatus
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl

class SimpleVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding: TvViewSimpleVideoBinding = TvViewSimpleVideoBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * Carries the SimpleVideoRunnable posts; destroyPlayer removes every one still pending.
     */
    private val handler = Handler(context.mainLooper)

    fun loadCover(coverUrl: String) {
        val coverImage = binding.coverImage
        // Sizes come straight from the layout params: 0 when params are null, while match_parent
        // or wrap_content arrive as their negative constants.
        val width = coverImage.layoutParams?.width ?: 0
        val height = coverImage.layoutParams?.height ?: 0
        val imageLoader: ImageLoader = SingletonImageLoader.get(coverImage.context)
        val request = ImageRequest.Builder(coverImage.context)
            .data(buildOssUrl(width, height, coverUrl))
            .target(coverImage)
            .build()
        imageLoader.enqueue(request)
    }

    private var liveStatus: LiveStatus? = null

    fun setLiveStatus(liveStatus: LiveStatus?) {
        // A repeated status returns early, so STARTED posts its runnable once per change rather
        // than once per call.
        if (this.liveStatus == liveStatus) {
            return
        }
        this.liveStatus = liveStatus

        // Other statuses are only stored; onError reads the stored value to decide between retry
        // and hint.
        when (liveStatus) {
            LiveStatus.STARTED -> {
                handler.post(SimpleVideoRunnable(this, 0))
            }

            else -> {

            }
        }
    }

    fun hideTips() {
        binding.tvTips.visibility = GONE
        binding.tvTips.text = null
    }

    private val audioFocusManager: AudioFocusManager = AudioFocusManager(context)

    private var player: V2TXLivePlayerImpl? = null

    @JvmField
    var playUrl = ""


    fun startPlay(url: String) {
        // Afterwards playUrl always equals url, which resumePlayback replays later.
        if (playUrl.isEmpty() || playUrl != url) {
            playUrl = url
        }
        audioFocusManager.requestFocus()
        // With no bound player the call only takes audio focus.
        player?.startLivePlay(url)
    }

    private val playListener: V2TXLivePlayerObserver =
        object : V2TXLivePlayerObserver() {

            override fun onStatisticsUpdate(
                p0: V2TXLivePlayer?,
                p1: V2TXLiveDef.V2TXLivePlayerStatistics?
            ) {
                super.onStatisticsUpdate(p0, p1)
                // Fires once for each statistics update the player reports.
                dataStreamCallback?.invoke()
            }

            override fun onWarning(
                p0: V2TXLivePlayer?, code: Int, p2: String?, p3: Bundle?
            ) {
                super.onWarning(player, code, p2, p3)
            }

            override fun onError(
                player: V2TXLivePlayer?, code: Int, errMsg: String?, obj: Bundle?
            ) {
                super.onError(player, code, errMsg, obj)
                // Any error brings the cover back and stops the stream.
                binding.coverImage.visibility = VISIBLE
                this@SimpleVideoView.player?.stopPlay()
                // Only this code leads to a retry or a hint; other codes leave the cover up with
                // no tip.
                if (code == -8) {
                    // Retry while the live is running, otherwise show the empty hint
                    if (liveStatus == LiveStatus.STARTED) {
                        // Posted on the view's handler, so destroyPlayer can cancel the retry
                        // before it runs.
                        handler.postDelayed(SimpleVideoRunnable(this@SimpleVideoView, 1), 1500L)
                    } else {
                        binding.tvTips.visibility = VISIBLE
                        binding.tvTips.text = "暂无直播"
                    }
                }
            }

            override fun onVideoPlaying(
                p0: V2TXLivePlayer?, first: Boolean, p2: Bundle?
            ) {
                super.onVideoPlaying(p0, first, p2)
                // Each playing event hides the cover and clears the tip, including after a retry.
                binding.coverImage.visibility = GONE

                hideTips()
            }
        }

    /**
     * Saved in the instance state; while true, resumePlayback does nothing.
     */
    private var userPaused = false

    /**
     * Plays through [player] (the page's model holds it) into this view's video surface, with
     * [coverUrl] shown until the first frame.
     */
    fun bindLivePlayer(player: V2TXLivePlayerImpl, coverUrl: String) {
        // The render view and observer are set before the player is stored, so later calls act on
        // a configured player.
        player.setRenderView(binding.videoView)
        player.setObserver(playListener)
        this.player = player
        loadCover(coverUrl)
    }

    fun stopPlay() {
        player?.stopPlay()
    }

    fun pause() {
        player?.pauseVideo()
        player?.pauseAudio()
    }

    fun resume() {
        audioFocusManager.requestFocus()
        player?.resumeVideo()
        player?.resumeAudio()
    }

    /**
     * Stops the stream and lets go of the player, the posted retries and the audio focus.
     */
    fun destroyPlayer() {
        player?.stopPlay()
        // Detaching the observer keeps the externally held player from calling into this view
        // after release.
        player?.setObserver(null)
        player = null
        handler.removeCallbacksAndMessages(null)
        binding.videoView.onDestroy()
        audioFocusManager.abandonFocus()
    }


    private var dataStreamCallback: (() -> Unit)? = null

    /**
     * Callback triggered when live stream data statistics are updated.
     */
    fun setOnDataStreamChangedListener(dataChanged: () -> Unit) {
        dataStreamCallback = dataChanged
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 计算16:9比例的高度
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Example: a width of 1080 gives 1080 * 9 / 16 = 607.5, truncated to 607 px and forced
            // as an exact height.
            val height = (width * 9f / 16f).toInt()
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Landscape passes the parent's specs through untouched.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            // Missing keys fall back to GONE for both views.
            binding.coverImage.visibility = state.getInt(KEY_COVER_VISIBILITY, GONE)
            binding.tvTips.visibility = state.getInt(KEY_TIPS_VISIBILITY, GONE)
            binding.tvTips.text = state.getCharSequence(KEY_TIPS_STRING)
            // The parent's state is nested under KEY_SUPER_STATE by onSaveInstanceState and
            // unwrapped here.
            super.onRestoreInstanceState(state.getParcelable(KEY_SUPER_STATE))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
            putInt(KEY_COVER_VISIBILITY, binding.coverImage.visibility)
            putInt(KEY_TIPS_VISIBILITY, binding.tvTips.visibility)
            putCharSequence(KEY_TIPS_STRING, binding.tvTips.text)
            putBoolean(KEY_IS_USER_PAUSE, userPaused)
        }
    }

    interface OnPlayStatus

    companion object {
        private const val KEY_COVER_VISIBILITY = "key_cover_visibility"
        private const val KEY_TIPS_VISIBILITY = "key_tips_visibility"
        private const val KEY_TIPS_STRING = "key_tips_string"
        private const val KEY_SUPER_STATE = "key_super_state"
        private const val KEY_IS_USER_PAUSE = "key_is_user_pause"


        /**
         * Restarts playUrl unless isPlaying reports 1; a null player also differs from 1, yet
         * startPlay then only takes focus. Tips are hidden in both cases, and nothing happens
         * while userPaused is true.
         */
        @JvmStatic
        fun resumePlayback(bindingRoot: SimpleVideoView) {
            if (!bindingRoot.userPaused) {
                if (bindingRoot.player?.isPlaying != 1) {
                    bindingRoot.startPlay(bindingRoot.playUrl)
                }
                bindingRoot.hideTips()
            }
        }
    }

}
