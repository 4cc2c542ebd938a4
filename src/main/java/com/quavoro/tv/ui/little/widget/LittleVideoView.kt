/*
 * Plays a live stream through an attached Tencent live player, layered with a blurred cover image,
 * a loading overlay, a tips text and a bitrate text. A caller attaches a player with attachPlayer,
 * supplies URLs and the cover with setLiveData, then starts playback through setLiveStatus or
 * playSelected, and ends with release. Player observer events switch the cover, loading and tips,
 * and error -8 schedules a delayed retry on the main handler. A network callback is registered
 * while playing and keeps isNetworkAvailable current, which gates retries, tips and the bitrate
 * text.
 */
package com.quavoro.tv.ui.little.widget

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import coil3.request.transformations

import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.AudioFocusManager
import com.quavoro.baselibrary.utils.transformation.BlurTransformation
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting_export.SettingConfig
import com.quavoro.tv.databinding.TvViewLittleVideoBinding
import com.quavoro.tv.model.LittleDetailModel
import com.quavoro.tv.model.LittleLiveStatus
import com.quavoro.tv.ui.little.dialog.WifiPlayTipsDialog
import com.quavoro.tv.utils.isWifiConnected
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl

import kotlin.LazyThreadSafetyMode

class LittleVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val binding: TvViewLittleVideoBinding = TvViewLittleVideoBinding.inflate(LayoutInflater.from(context), this)
    private val audioFocusManager = AudioFocusManager(context)

    /**
     * Moves network callbacks onto the main thread, schedules the retry and is handed to the audio
     * focus manager; release clears all its pending work.
     */
    private val mainHandler = Handler(context.mainLooper)

    private var player: V2TXLivePlayerImpl? = null

    var liveStatus: LittleLiveStatus? = null

    /**
     * Starts true and is then written only by the network callback.
     */
    private var isNetworkAvailable = true
    /**
     * When true, showTip still sets the text but keeps it hidden, onLost skips hiding, and playUrl
     * shows no toast.
     */
    var tipsHidden = false
    /**
     * True from a -8 error until its delayed retry runs or video plays; while set, playUrl shows
     * no mobile-network toast.
     */
    private var retryPending = false

    /**
     * In seconds; 0 means no disconnect is being timed.
     */
    private var disconnectTime = 0L

    private var liveUrls: List<LittleDetailModel.LiveUrls> = listOf()
    /**
     * If the stored value is -1, the getter stores and returns the index of the first URL whose
     * default is 1; if none matches, -1 is returned.
     */
    private var urlIndex: Int = 0
        get() {
            if (field == -1) {
                liveUrls.forEachIndexed { index, it ->
                    if (it.default == 1) {
                        field = index
                        return index
                    }
                }
            }
            return field
        }

    private var dataStreamCallback: (() -> Unit)? = null

    private var isPaused = false

    private val playbackUrl: String = ""

    private var isPlaying = false

    /**
     * Keeps registerNetworkCallback and unregisterNetworkCallback paired, since playUrl registers
     * and stopPlayback unregisters.
     */
    private var isNetworkCallbackRegistered = false

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Tracks networks currently available so that losing one of several does not mark the
        // network as unavailable.
        val networks = hashSetOf<Network>()
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            networks.add(network)
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            // Only Wi-Fi or cellular transports count, and whichever network reports last sets the
            // value.
            isNetworkAvailable = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

            mainHandler.post { if (!isPlaying) updateStatusTip() }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            networks.remove(network)

            // Hiding is posted because this callback does not run on the main thread.
            if (networks.isEmpty()) {
                isNetworkAvailable = false

                if (tipsHidden) {
                    return
                }
                mainHandler.post { hideTips() }
            }
        }
    }

    /**
     * Returns with no tip while offline; otherwise times the outage from the first call after
     * video last played.
     */
    private fun updateStatusTip() {
        if (!isNetworkAvailable) {
            return
        }

        val now = System.currentTimeMillis() / 1000
        if (disconnectTime == 0L) {
            disconnectTime = now
        }
        // Example: first call at 1000 s stores 1000; a call at 1025 gives 25, within 30, so the
        // first text shows; at 1031 the second shows unless the playback URL is empty.
        if ((now - disconnectTime) <= 30 || playbackUrl.isEmpty()) {
            showTip("HR正在赶来的路上")
        } else {
            showTip("已结束")
        }
    }

    private val playerListener = object : V2TXLivePlayerObserver() {

        override fun onError(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
            binding.loadingLayout.visibility = View.GONE
            when (code) {
                // disconnected: show the cover and retry later
                -8 -> {
                    showCover()
                    stopPlayback()
                    updateStatusTip()

                    // Retries only for a started live or a playback URL; after 1500 ms it replays
                    // if the network is back, and clears isPlaying first.
                    if (liveStatus == LittleLiveStatus.STARTED || playbackUrl.isNotEmpty()) {
                        retryPending = true
                        mainHandler.postDelayed({
                            retryPending = false
                            if (isNetworkAvailable) {
                                isPlaying = false
                                playSelected()
                            }
                        }, 1500)
                    }
                }
            }
        }

        override fun onStatisticsUpdate(player: V2TXLivePlayer?, statistics: V2TXLiveDef.V2TXLivePlayerStatistics?) {
            // Fires on every statistics update, whatever the network or live status.
            dataStreamCallback?.invoke()
            if (isNetworkAvailable && liveStatus == LittleLiveStatus.STARTED) {
                if (binding.tvNetSpeed.isVisible) {
                    binding.tvNetSpeed.text = "电波接收中zzz..." + statistics?.videoBitrate + "kb/s"
                }
            }
        }

        override fun onVideoLoading(player: V2TXLivePlayer?, extraInfo: Bundle?) {
            if (playbackUrl.isEmpty()) {
                hideTips()
            }
            binding.loadingLayout.visibility = View.VISIBLE
        }

        override fun onVideoPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {
            disconnectTime = 0L
            binding.ivCover.visibility = View.GONE
            hideTips()
            binding.loadingLayout.visibility = View.GONE
            binding.tvNetSpeed.text = null
            retryPending = false
        }
    }

    /**
     * Created once and reused; each playUrl call replaces its button click so the latest URL is
     * played.
     */
    private val mWifiPlayTipsDialog: WifiPlayTipsDialog by lazy(LazyThreadSafetyMode.NONE) { WifiPlayTipsDialog(context) }

    fun hideTips() {
        binding.tvTips.isVisible = false
    }

    /**
     * Stops and unregisters first, then detaches the observer and clears the handler so no
     * callback or pending retry reaches this view afterwards.
     */
    fun release() {
        stopPlayback()
        player?.setObserver(null)
        player = null
        mainHandler.removeCallbacksAndMessages(null)
        binding.videoView.onDestroy()
        audioFocusManager.abandonFocus()
    }

    /**
     * Must run before playback: until then player is null and every player call here does nothing.
     * Losing audio focus is routed to pause.
     */
    fun attachPlayer(player: V2TXLivePlayerImpl) {
        audioFocusManager.configure(mainHandler) { pause() }

        player.setRenderView(binding.videoView)
        player.setObserver(playerListener)
        this.player = player
    }

    fun pause() {
        isPaused = false
        player?.pauseVideo()
        player?.pauseAudio()
    }

    fun resume() {
        // startLivePlay calls resume only while isPaused is false; this sets it true so later
        // starts skip it until pause resets it.
        isPaused = true
        audioFocusManager.requestFocus()
        player?.setRenderView(binding.videoView)
        player?.resumeVideo()
        player?.resumeAudio()
    }

    fun showCover() {
        binding.ivCover.visibility = View.VISIBLE
    }

    /**
     * Repeating the current status does nothing, even if autoPlay differs. STARTED plays only when
     * not already playing and autoPlay is true; every other status shows the cover and stops.
     */
    fun setLiveStatus(status: LittleLiveStatus, autoPlay: Boolean) {
        if (liveStatus == status) {
            return
        }
        liveStatus = status
        when (status) {
            LittleLiveStatus.STARTED -> {
                if (!isPlaying && autoPlay) {
                    playSelected()
                }

                hideTips()
            }
            LittleLiveStatus.END -> {
                showTip("直播已结束")
                showCover()
                stopPlayback()
            }
            LittleLiveStatus.INTERRUPT, LittleLiveStatus.UPCOMING -> {
                showTip("HR正在赶来的路上")
                showCover()
                stopPlayback()
            }
            else -> {
                showCover()
                stopPlayback()
            }
        }
    }

    /**
     * Also drops the network callback, so network changes are not tracked while stopped.
     */
    fun stopPlayback() {
        isPlaying = false
        player?.stopPlay()
        if (isNetworkCallbackRegistered) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            connectivityManager?.let {
                it.unregisterNetworkCallback(networkCallback)
                isNetworkCallbackRegistered = false
            }
        }
    }

    private fun startLivePlay(url: String) {
        if (!isPaused) {
            resume()
        }
        player?.startLivePlay(url)
        isPlaying = true
    }

    private fun showTip(text: String) {
        binding.tvTips.text = text
        binding.loadingLayout.visibility = View.GONE
        binding.tvTips.isVisible = !tipsHidden
    }

    /**
     * Wi-Fi plays at once; mobile data plays with a toast if the setting allows; otherwise the
     * dialog waits for a click before starting.
     */
    private fun playUrl(url: String) {
        if (isPlaying) {
            stopPlayback()
        }
        if (context.isWifiConnected()) {
            startLivePlay(url)
        } else if (SettingConfig.Video.getMobileNetworkAutoPlay()) {
            if (!tipsHidden && isNetworkAvailable && !retryPending) {
                if (!context.isWifiConnected()) {
                    context.showToast("正在非wifi环境下播放")
                }
            }
            startLivePlay(url)
        } else {
            val dialog = mWifiPlayTipsDialog
            dialog.binding.textView.onClick {
                dialog.dismiss()
                startLivePlay(url)
            }
            dialog.show()
        }

        // Registered even on the dialog path, before playback has actually started.
        if (!isNetworkCallbackRegistered) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            connectivityManager?.let {
                it.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
                isNetworkCallbackRegistered = true
            }
        }
    }

    /**
     * Returns silently when urlIndex is out of range or that entry has no flvUrl.
     */
    fun playSelected() {
        if (playbackUrl.isNotEmpty()) {
            stopPlayback()
            playUrl(playbackUrl)
        } else {
            playUrl(liveUrls.getOrNull(urlIndex)?.flvUrl ?: return)
        }
    }

    fun setLiveData(data: LittleDetailModel) {
        // A null URL list leaves everything unchanged, including the cover.
        liveUrls = data.liveUrls ?: return

        binding.ivCover.apply {
            // Missing layout params give 0 for that dimension.
            val layoutWidth = layoutParams?.width ?: 0
            val layoutHeight = layoutParams?.height ?: 0

            val imageLoader: ImageLoader = SingletonImageLoader.get(context)
            val request = ImageRequest.Builder(context)
                .data(buildOssUrl(layoutWidth, layoutHeight, data.smallImgUrl))
                .target(this)
                .transformations(BlurTransformation(this@LittleVideoView.context, 5f, 10f))
                .build()
            imageLoader.enqueue(request)
        }
    }

    fun setOnDataStreamChangedListener(callback: () -> Unit) {
        dataStreamCallback = callback
    }
}
