/*
 * Hosts a TXVodPlayer video surface, a danmaku overlay and fading control bars, and turns gestures
 * inherited from GestureVideoController into seek, volume, brightness and play/pause actions.
 * setTxPlayer wires the player, bottom-bar callbacks, danmaku hooks and audio focus, then starts
 * the auto-hide countdown. controlsVisible and hideBarTimer are shared by the show, hide and tap
 * paths. isPlayEnd decides whether a toggle replays from playUrl or resumes. Play-end, playing and
 * danmaku state go through onSaveInstanceState and come back in onRestoreInstanceState.
 */
package com.quavoro.tv.ui.playback.view

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.quavoro.baselibrary.utils.AudioFocusManager
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvViewDanmakuVideoBinding
import com.quavoro.tv.model.DanmukuItem
import com.quavoro.tv.ui.playback.PlaybackEventHandler
import com.quavoro.tv.ui.playback.dialog.LandVideoSpeedDialog
import com.quavoro.tv.ui.playback.util.GestureVideoController
import com.quavoro.tv.utils.formatDuration
import com.tencent.rtmp.TXVodPlayer

import master.flame.danmaku.danmaku.model.IDanmakus

@SuppressLint("SetTextI18n")
class DanmakuAndVideoView@JvmOverloads constructor(context: Context, attrs: AttributeSet? =null):GestureVideoController(context,attrs) {

    val binding: TvViewDanmakuVideoBinding
    /**
     * Set at the start of showControls and hideControls, before the 400 ms fades finish, so a
     * single tap during a fade acts on the state it asked for.
     */
    private var controlsVisible = false
    /**
     * At most one countdown is kept; showControls, startHideBarTimer and single taps cancel it and
     * set it to null before anything replaces it.
     */
    var hideBarTimer: CountDownTimer? = null

    /**
     * Set by showPlayEnd and by a restored Bundle; while true, togglePlayPause calls playVod
     * instead of resumePlayback.
     */
    var isPlayEnd = false
    /**
     * togglePlayPause reads this for its analytics event, so setTvId must run before the first
     * toggle or the lateinit read throws.
     */
    lateinit var tvId: String
        private set

    var speedIndex = 1
    /**
     * Its speed is applied as the player rate in setTxPlayer.
     */
    var speedType = LandVideoSpeedDialog.SpeedType.SPEED_1_00

    /**
     * Both resumePlayback and playVod ask it for focus first and do nothing if it is refused.
     */
    val audioFocusManager: AudioFocusManager = AudioFocusManager(context)
    var onBackClick:(() -> Unit)? = null

    /** 点击播放状态的图标回调 */
    var onPlayStateChanged:PlaybackEventHandler? = null

    /** 点击播放速度按钮后弹窗消失的回调 */
    var onSpeedDialogDismiss:(() -> Unit)? = null

    /**
     * Stays empty until setPlayUrl; playVod treats a blank value as a replay that is not ready
     * yet.
     */
    private var playUrl = ""

    /** 弹幕是否显示 */
    var isDanmakuShow = true

    init {
        // Inflating with this as root attaches the layout's children to this view, so binding to
        // this on the next line finds them.
        LayoutInflater.from(context).inflate(R.layout.tv_view_danmaku_video,this)
        binding = TvViewDanmakuVideoBinding.bind(this)
    }

    private fun setBottomViewPlaying(isPlaying:Boolean){
        binding.bottomView.setPlayStatus(isPlaying)
    }

    /**
     * All three gesture overlays are hidden together, whichever one the gesture showed.
     */
    override fun hideGestureViews() {
        binding.apply {
            changePosition.visibility = View.GONE
            changeVolume.root.visibility = View.GONE
            changeBrightness.root.visibility = View.GONE
        }
    }

    override fun showPositionChange(positionInSec: Int, durationInSec: Int) {
        binding.apply{
            changePosition.visibility = View.VISIBLE
            // Seconds become milliseconds for formatDuration and the bottom bar, e.g. 65 s of 600
            // s gives 65000 and 600000.
            val position = positionInSec*1000
            val duration = durationInSec*1000
            changePosition.text = "${formatDuration(position.toLong())}/${formatDuration(duration.toLong())}"
            bottomView.setProgress(position)
        }
    }

    override fun showBrightnessChange(brightness: Int) {
        binding.changeBrightness.apply{
            root.visibility = View.VISIBLE
            progressBar.progress = brightness
        }
    }

    override fun seekTo(delta: Float) {
        // delta is used as a position in seconds: the player takes it as is, and the danmaku layer
        // gets milliseconds, e.g. 12.5 becomes 12500.
        txVodPlayer?.seek(delta)
        binding.danmakuFacade?.seekTo((delta*1000).toLong())
    }

    override fun showVolumeChange(newVolume: Int) {
        binding.changeVolume.apply {
            root.visibility = View.VISIBLE
            volumeProgress.progress = newVolume
            // A volume of exactly zero shows the empty-volume icon; any other value shows the
            // normal one.
            volumeIcon.setImageDrawable(
                if (newVolume ==0) ResourcesCompat.getDrawable(
                    this@DanmakuAndVideoView.context.resources,
                    R.drawable.svg_volume_empty,null
                ) else ResourcesCompat.getDrawable(this@DanmakuAndVideoView.context.resources,
                    R.drawable.svg_volume,
                    null
                )
            )
        }
    }

    fun hideTips() {
        binding.tvTips.apply {
            visibility = View.GONE
            text = null
        }
    }

    fun hideControls() {
        controlsVisible = false
        // 隐藏动画
        binding.run {
            // When both layouts are already gone, no fade starts, so repeated hides do not restart
            // animations.
            if (controlLayout.visibility ==GONE && containerLayout.visibility ==GONE) return
            controlLayout.animate().apply {
                // Attached as an end action, so it runs only once the fade to transparent has
                // finished.
                withEndAction(VisibilityTask(this@DanmakuAndVideoView,3))
                duration = 400
                alpha(0.0F)
                start()
            }
            containerLayout.animate().apply {
                withEndAction(VisibilityTask(this@DanmakuAndVideoView,4))
                duration = 400
                alpha(0.0F)
                start()
            }
        }
    }

    fun pausePlayback(){
        txVodPlayer?.pause()
        // 暂停弹幕绘制
        binding.danmakuFacade?.let { view ->
            if (view.drawHandler != null) {
                // Removes any queued resume runnable so it cannot restart drawing after this
                // pause.
                view.drawHandler.removeCallbacks(view.mResumeRunnable)
                val handler = view.drawHandler
                handler.removeMessages(3)
                // The timer is synced to the current elapsed realtime only while the clock is
                // running, before the empty message is sent.
                if (handler.clockRunning) {
                    handler.syncTimer(SystemClock.elapsedRealtime())
                }
                handler.sendEmptyMessage(7)
            }
        }
        // showControls also cancels the hide countdown, so the bar stays up for the whole pause.
        showControls()
        setBottomViewPlaying(false)
        showTips("暂停")
    }

    fun startHideBarTimer(){
        showControls()
        // The old countdown is cancelled first, so two timers never run at once.
        hideBarTimer?.cancel()
        hideBarTimer =null
        hideBarTimer = HideBarTimer(this).apply{ start()}
    }

    fun showPlayEnd(){
       setBottomViewPlaying(false)
        binding.bufferProgressBar.visibility = View.GONE
        showControls()
        showTips("播放结束")
        // The flag is set after the UI update, and it is what sends the next toggle to playVod.
        isPlayEnd = true
    }

    fun showPlaying(){
        setBottomViewPlaying(true)
        hideTips()
        binding.bufferProgressBar.visibility = View.GONE
    }

    fun resumePlayback(){
        // If focus is refused, the method returns before the player, danmaku or UI change.
        if (!audioFocusManager.requestFocus()) return
        txVodPlayer?.resume()
        binding.danmakuFacade?.resume()
        startHideBarTimer()
        setBottomViewPlaying(true)
        hideTips()
    }

    fun showControls(){
        hideBarTimer?.cancel()
        hideBarTimer = null
        controlsVisible = true
        binding.run {
            // When both layouts are already visible, the fade-in is skipped; the hide timer has
            // still been cancelled above.
            if (controlLayout.visibility ==VISIBLE && containerLayout.visibility ==VISIBLE)return
            controlLayout.animate().apply {
                // Attached as a start action, so it runs before the fade to opaque begins.
                withStartAction(VisibilityTask(this@DanmakuAndVideoView,1))
                duration = 400
                alpha(1.0F)
                start()
            }
            containerLayout.animate().apply {
                withStartAction(VisibilityTask(this@DanmakuAndVideoView,2))
                duration = 400
                alpha(1.0F)
                start()
            }
        }
    }

    /** 启动回看播放 */
    fun playVod() {
        binding.apply{
            // Whitespace-only URLs count as blank too, and the player is not started.
            if (playUrl.isBlank()){
                showTips("回看生成中")
                bufferProgressBar.visibility = View.GONE
                setBottomViewPlaying(false)
                return
            }
            if (!audioFocusManager.requestFocus()) return
            bufferProgressBar.visibility = View.VISIBLE
            hideTips()
            bufferProgressBar.visibility = View.GONE
            setBottomViewPlaying(true)
            // Starts from the beginning of playUrl, which is how a toggle after play end replays.
            txVodPlayer?.startVodPlay(playUrl)
        }
    }

    fun showTips(text:String) {
        binding.tvTips.apply{
            setText(text)
            visibility = View.VISIBLE
        }
    }

    fun togglePlayPause() {
        // A missing player has a null isPlaying, which takes the resume branch.
        if (txVodPlayer?.isPlaying == true) {
            onPlayStateChanged?.invoke(false)
            pausePlayback()
        } else {
            onPlayStateChanged?.invoke(true)
            // After play end, resuming would not restart anything, so playback restarts from
            // playUrl.
            if (isPlayEnd) {
                playVod()
            } else {
                resumePlayback()
            }
        }
        // Sent after either branch, with tvId as its last argument.
        DAHelper.addEvent("kxhky","tv_event","tv_1000094",this@DanmakuAndVideoView.tvId)
    }

     override fun onDoubleTap(e: MotionEvent): Boolean {
        togglePlayPause()
        return true
    }

     override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // A tap while controls are up hides them at once; otherwise it shows them and restarts the
        // countdown.
        if (controlsVisible){
           hideBarTimer?.cancel()
           hideBarTimer = null
            hideControls()
        }
        else{
            startHideBarTimer()
        }
        return true
    }

    fun setTvId(tvId:String){
        this.tvId = tvId
        binding.bottomView.setTvId(tvId)
    }

    fun setPlayUrl(url: String) {
        playUrl = url
    }

    fun setOnBackClickListener(callback: () -> Unit) {
        onBackClick = callback
    }

    fun setOnSpeedDialogDismissListener(callback: () -> Unit) {
        onSpeedDialogDismiss = callback
    }

    override fun setTxPlayer(txVodPlayer: TXVodPlayer){
        super.setTxPlayer(txVodPlayer)
        // The bottom bar is synced to the new player, whose isPlaying is false when it is absent.
        setBottomViewPlaying(this.txVodPlayer?.isPlaying ?:false)
        this.txVodPlayer?.apply {
            // Applies the current speedType, so a new player keeps the selected speed.
            setRate(speedType.speed)
            enableHardwareDecode(true)
            if (isPlaying) binding.bufferProgressBar.visibility = View.GONE
            setVodListener(PlayEventListener(this@DanmakuAndVideoView))
            setPlayerView(binding.videoView)
        }
        // The lock icon, the danmaku switch, the danmaku initializer and the quality text each get
        // a PlaybackAction with their own number.
        binding.lockIcon.onClick(PlaybackAction(this, 4))
        binding.bottomView.run {
            setChangePlayStatusCallback { this@DanmakuAndVideoView.togglePlayPause() }
            setSwitchDanmakuCallback(PlaybackAction(this@DanmakuAndVideoView, 0))
            setTrackingStoppedCallback(DanmakuTrackingCallback(this@DanmakuAndVideoView,12))
        }
        binding.danmakuFacade?.initializer = PlaybackAction(this@DanmakuAndVideoView, 1)
        // The danmaku clock moves only while the video plays.
        binding.danmakuFacade?.countProvider = { if (this@DanmakuAndVideoView.txVodPlayer?.isPlaying == true) 2 else 0 }

        binding.qualityText?.onClick(PlaybackAction(this@DanmakuAndVideoView, 2))
        // Case 2 of the live views' VideoAudioFocusListener, done here: only a permanent loss
        // pauses, and only a playing player.
        audioFocusManager.configure(null) { change ->
            if (change == AudioManager.AUDIOFOCUS_LOSS && txVodPlayer?.isPlaying == true) pausePlayback()
        }
        // Controls appear when the player is attached and then begin their auto-hide countdown.
        startHideBarTimer()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only the Bundle that onSaveInstanceState builds is unpacked; any other state goes
        // straight to super.
        if (state is Bundle){
            isPlayEnd = state.getBoolean("isPlayEnd",false)
            val isPlaying = state.getBoolean("isPlaying",false)
            // Play end wins over the saved playing flag; a paused view gets the same controls,
            // button and tip that pausePlayback sets.
            if (isPlayEnd) showPlayEnd() else{
                if (isPlaying){
                    showPlaying()
                }else {
                    showControls()
                    setBottomViewPlaying(false)
                    showTips("暂停")
                }
            }
            isDanmakuShow = state.getBoolean("isDanmakuShow",true)
            binding.bottomView.setDanmakuSwitcher(isDanmakuShow)
            binding.danmakuFacade?.apply{
                // Hiding clears mDanmakuVisible and calls hideDanmakus only when the facade has a
                // draw handler.
                if (isDanmakuShow) this.show() else{
                    mDanmakuVisible = false
                    if (this.drawHandler !=null) {
                        this.drawHandler.hideDanmakus()
                    }
                }
            }
            // The parent's own state is read back from the nested "SUPER" entry written in
            // onSaveInstanceState.
            super.onRestoreInstanceState(state.getParcelable("SUPER"))
        }else super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        Bundle().apply {
            putParcelable("SUPER",super.onSaveInstanceState())
            putBoolean("isPlayEnd",isPlayEnd)
            // Saved as false when there is no player.
            putBoolean("isPlaying",txVodPlayer?.isPlaying ?:false)
            putBoolean("isDanmakuShow",isDanmakuShow)
            return this
        }
    }

    fun setDanmukuList(it: List<DanmukuItem>) {
        binding.danmakuFacade?.setDanmukuList(it)
    }

    /**
     * Falls back to 0 when the layout has no danmaku facade.
     */
    val danmakuCurrentTime: Long
        get() = binding.danmakuFacade?.currentTime ?: 0L

    val currentVisibleDanmakus: IDanmakus? get() = binding.danmakuFacade?.currentVisibleDanmakus

    fun setShareClickListener(callback:(view:View)->Unit) {
        // The 0L argument goes to onClick together with the share callback.
        binding.playIcon.onClick(0L, callback)
    }

    fun setVideoName(name: String) {
        binding.durationText.apply{
            // Selecting the label lets a TextView set up for marquee ellipsizing scroll the name.
            isSelected = true
            text = name
        }
    }

}
