/*
 * Hosts a V2TXLivePlayer's render view with a loading group, a network error tip and a cover
 * image, and drives live playback. Callers first call attachPlayer to bind the render view, the
 * observer and audio focus, then call play. play starts at once, or asks through
 * WifiPlayTipsDialog when mobile auto-play is off. Player observer callbacks update liveStatus and
 * report it to the status listener. A ConnectivityManager callback tracks networks and posts tip
 * changes to the main handler. release ends playback and frees the player.
 */
package com.quavoro.tv.ui.sxhlive.view

import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.quavoro.baselibrary.utils.AudioFocusManager
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting_export.SettingConfig
import com.quavoro.tv.databinding.TvViewSxhLiveVideoBinding
import com.quavoro.tv.ui.little.dialog.WifiPlayTipsDialog
import com.quavoro.tv.utils.isWifiConnected
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver

class SxhLiveVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Passing this as parent inflates the binding's views straight into this layout.
     */
    private val binding = TvViewSxhLiveVideoBinding.inflate(LayoutInflater.from(context), this)

    private val audioFocusManager = AudioFocusManager(context)
    private var playStartTime = 0L
    private var wifiTipShown = false
    private val mainHandler = Handler(context.mainLooper)
    private var dataStreamChangedListener: (() -> Unit)? = null
    private var liveUrl = ""
    private var networkAvailable = false
    private var liveStatus = LiveStreamStatus.Uninitialized
    private var liveStreamStatusListener: ((LiveStreamStatus) -> Unit)? = null
    private var player: V2TXLivePlayer? = null
    var isPlaying = false
        private set
    /**
     * It starts true and is cleared by pause. When false, onAttachedToWindow skips registering the
     * network callback, and startPlay calls resume first.
     */
    private var isActive = true
    private var networkCallbackRegistered = false
    /**
     * Despite the name, this becomes true when the network has either Wi-Fi or cellular transport.
     * It becomes false only when every tracked network is lost.
     */
    private var isWifi = true
    /**
     * Network callbacks arrive off the main thread, so every view change they make is posted
     * through mainHandler.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Keeps the set of available networks, so losing one of two networks does not count as
        // going offline.
        private val networks = hashSetOf<Network>()
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            networks.add(network)
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            isWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR)
            mainHandler.post {
                if (!isWifi) {
                    updateNetErrorTips()
                } else {
                    hideNetErrorTips()
                }
                // The non-Wi-Fi toast shows on every capability change while isWifiConnected is
                // false.
                if (!context.isWifiConnected()) {
                    context.showToast("正在非wifi环境下播放")
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            networks.remove(network)
            if (networks.isEmpty()) {
                isWifi = false
                // If networkAvailable is set, the error tip is not posted.
                if (networkAvailable) {
                    return
                }
                mainHandler.post {
                    updateNetErrorTips()
                }
            }
        }
    }
    /**
     * LazyThreadSafetyMode.NONE builds the dialog on first use without locking.
     */
    private val mWifiPlayTipsDialog by lazy(LazyThreadSafetyMode.NONE) {
        WifiPlayTipsDialog(context)
    }

    private fun registerNetworkCallback() {
        // The flag stops the same callback being registered twice, which ConnectivityManager
        // rejects. If the service is missing, the method returns and the flag stays false.
        if (!networkCallbackRegistered) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
            cm.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
            networkCallbackRegistered = true
        }
    }

    private fun unregisterNetworkCallback() {
        if (networkCallbackRegistered) {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
            cm.unregisterNetworkCallback(networkCallback)
            networkCallbackRegistered = false
        }
    }

    /**
     * Hides the loading group and shows the tip only while networkAvailable is false.
     */
    private fun updateNetErrorTips() {
        binding.group.visibility = GONE
        if (!networkAvailable) {
            binding.shapeTextView.visibility = VISIBLE
        } else {
            binding.shapeTextView.visibility = GONE
        }
    }

    private fun showCover() {
        binding.imageView.visibility = VISIBLE
    }

    private fun hideCover() {
        binding.imageView.visibility = GONE
    }

    private fun hideNetErrorTips() {
        binding.shapeTextView.visibility = GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isActive) {
            registerNetworkCallback()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterNetworkCallback()
    }

    fun setLiveData(liveUrl: String) {
        this.liveUrl = liveUrl
    }

    fun setOnDataStreamChangedListener(callback: () -> Unit) {
        dataStreamChangedListener = callback
    }

    fun setOnLiveStreamStatusListener(listener: (LiveStreamStatus) -> Unit) {
        liveStreamStatusListener = listener
    }

    /**
     * Until this runs, player is null, and every player call in play, pause and resume is skipped
     * by the safe calls. Losing audio focus, whether for good or for a short time, pauses
     * playback.
     */
    fun attachPlayer(player: V2TXLivePlayer) {
        audioFocusManager.configure(mainHandler){
            if (it == AudioManager.AUDIOFOCUS_LOSS || it == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                pause()

            }
        }
        player.setRenderView(binding.cloudVideoView)
        player.setObserver(playerObserver)
        this.player = player
    }

    /**
     * Pending posts are cleared, so a queued tip update cannot touch views after the render view
     * is destroyed.
     */
    fun release() {
        stopPlay()
        player?.setObserver(null)
        player = null
        mainHandler.removeCallbacksAndMessages(null)
        binding.cloudVideoView.onDestroy()
        audioFocusManager.abandonFocus()
    }

    fun isPullFailed(): Boolean {
        return liveStatus == LiveStreamStatus.PullFail
    }

    fun removeLiveStatusListener() {
        liveStreamStatusListener = null
    }

    /**
     * This pauses video and audio but leaves the stream connected, so resume can continue it
     * without a new startLivePlay.
     */
    fun pause() {
        isActive = false
        player?.pauseVideo()
        player?.pauseAudio()
    }

    fun resume() {
        isActive = true
        audioFocusManager.requestFocus()
        // The render view is bound again before resuming.
        player?.setRenderView(binding.cloudVideoView)
        player?.resumeVideo()
        player?.resumeAudio()
    }

    /**
     * When initUrl is true, the status is reset to Normal and reported, and the url is stored. For
     * example, off Wi-Fi with auto-play disabled, nothing plays until the dialog's textView is
     * tapped; that tap turns auto-play on and starts the url.
     */
    fun play(url: String, initUrl: Boolean) {
        if (isPlaying) {
            stopPlay()
        }
        if (initUrl) {
            liveStatus = LiveStreamStatus.Normal
            liveStreamStatusListener?.invoke(liveStatus)
            playStartTime = 0L
            liveUrl = url
        }
        if (context.isWifiConnected()) {
            startPlay(url)
        } else {
            if (SettingConfig.Video.getMobileNetworkAutoPlay()) {
                // This if has no braces, so it guards only the nested toast check, and startPlay
                // below runs either way.
                if (!networkAvailable && isWifi && !wifiTipShown)
                    if (!context.isWifiConnected()) {
                        context.showToast("正在非wifi环境下播放")
                    }
                startPlay(url)
            } else {
                val dialog = mWifiPlayTipsDialog
                // Each call replaces the click handler, so the dialog always starts the url from
                // the latest play call.
                dialog.binding.textView.onClick {
                    dialog.dismiss()
                    SettingConfig.Video.setMobileNetworkAutoPlay(true)
                    startPlay(url)
                }
                dialog.show()
            }
        }
        // The callback is registered even while the dialog is still waiting.
        registerNetworkCallback()
    }

    private fun startPlay(url: String) {
        if (!isActive) {
            resume()
        }
        player?.startLivePlay(url)
        // isPlaying is set as soon as the start is requested, not when frames arrive.
        isPlaying = true
    }

    fun stopPlay() {
        isPlaying = false
        player?.stopPlay()
        // Stopping also drops network tracking, and the next play registers it again.
        unregisterNetworkCallback()
    }

    private val playerObserver = object : V2TXLivePlayerObserver() {

        // The loading group stays visible until onVideoPlaying or onError hides it.
        override fun onVideoLoading(player: V2TXLivePlayer, extraInfo: Bundle?) {
            binding.group.visibility = VISIBLE
            liveStatus = LiveStreamStatus.Normal
            liveStreamStatusListener?.invoke(liveStatus)
        }

        // Shows the first frames by hiding the cover and the loading group, clearing the status
        // text and reporting Normal.
        override fun onVideoPlaying(player: V2TXLivePlayer, firstPlay: Boolean, extraInfo: Bundle) {
            playStartTime = 0L
            hideCover()
            binding.group.visibility = GONE
            binding.textView.text = null
            wifiTipShown = false
            liveStatus = LiveStreamStatus.Normal
            liveStreamStatusListener?.invoke(liveStatus)
        }

        override fun onError(player: V2TXLivePlayer?, code: Int, msg: String, extraInfo: Bundle?) {
            binding.group.visibility = GONE
            // Only code -8 is handled. Other codes just hide the loading group.
            when (code) {
                //拉流断开
                -8 -> {
                    showCover()
                    stopPlay()
                    // While isWifi is true, the failure counts as a stream problem, so the status
                    // becomes PullFail and isPullFailed returns true. Otherwise the network tip is
                    // shown.
                    if (isWifi) {
                        liveStatus = LiveStreamStatus.PullFail
                        liveStreamStatusListener?.invoke(liveStatus)
                    } else {
                        updateNetErrorTips()
                    }
                }
            }
        }

        /**
         * 收到统计数据时的回调
         */
        override fun onStatisticsUpdate(
            player: V2TXLivePlayer?,
            statistics: V2TXLiveDef.V2TXLivePlayerStatistics?
        ) {
            // The statistics are dropped; the listener only learns that an update arrived.
            dataStreamChangedListener?.invoke()
        }
    }

    /**
     * Uninitialized holds only until the first report. play with initUrl, onVideoLoading and
     * onVideoPlaying set Normal, and error -8 sets PullFail.
     */
    enum class LiveStreamStatus {
        Uninitialized,
        Normal,
        PullFail,
    }
}
