/*
 * Shows a live stream inside a custom layout and overlays it with controls, tips, a cover image
 * and a scrolling comment layer, all driven from a list of stream URLs. setLiveData stores the URL
 * list and fills the title and cover. initPlayer must run before any play call: it binds the
 * player to the render view, installs the observer and, outside portrait mode, sets up the comment
 * layer and every click handler. After that, liveStatus changes, user taps and player observer
 * callbacks all move the same shared state: urlIndex, controlsPaused, the hide timer, and the
 * selected flag of fullscreenIcon, which doubles as the "playing" flag. That state is saved to and
 * restored from a Bundle across recreation.
 */
package com.quavoro.tv.ui.live.widge

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target

import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.AudioFocusManager
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvViewLiveVideoBinding
import com.quavoro.tv.model.LiveDetailModel
import com.quavoro.tv.model.LiveStatus
import com.quavoro.tv.ui.live.dialog.land.LandVideoClarityDialog
import com.quavoro.tv.utils.DanmakuHelper
import com.quavoro.tv.utils.hasPictureInPicture
import com.quavoro.tv.utils.isWifiConnected
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView

import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser


/**
 * showDanmaku needs initPlayer to have run in non-portrait mode with a danmaku view present,
 * because danmakuContext is only assigned there.
 */
class LiveVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: TvViewLiveVideoBinding
    private val mainHandler: Handler
    /**
     * Assigned in init only outside edit mode; initPlayer reads it, so initPlayer must not run in
     * the layout editor.
     */
    private lateinit var txVideoView: TXCloudVideoView
    private val audioFocusManager: AudioFocusManager
    /**
     * Stays null until initPlayer; play, pause and reload calls check it and do nothing while it
     * is null.
     */
    private var livePlayer: V2TXLivePlayerImpl? = null
    private lateinit var danmakuContext: DanmakuContext
    /**
     * -1 means "not resolved yet". getUrlIndex resolves it on first read and caches the result
     * here.
     */
    private var urlIndex = DEFAULT_INDEX
    /**
     * Holds at most one pending auto-hide countdown. showControls and startHideBarTimer cancel it
     * before replacing it.
     */
    private var hideBarTimer: CountDownTimer? = null

    private var landListener: LiveVideoViewLandListener? = null
    private var portraitListener: LiveVideoViewPortraitListener? = null
    var onPlayStatus: OnPlayStatus? = null
    /**
     * Set by initPlayer. When true, showControls, setLandNoticeText and tap toggling all return
     * without acting.
     */
    private var isPortraitMode = false
    /**
     * Records the intended state as soon as a show or hide starts, before any fade ends.
     * PlayerClickListener toggles on it.
     */
    private var controlsVisible = false
    private var isDanmakuShown = true
    /**
     * Becomes true only when pauseVideo returns 0. It blocks the auto-start on STARTED and is
     * saved as the user-pause flag.
     */
    private var controlsPaused = false
    private var liveId = 0L
    var liveStatus: LiveStatus? = null
        set(value) {
            // Assigning the same status again is ignored, so repeated STARTED updates neither
            // re-post a start nor re-enable controls.
            if (field == value) return
            field = value
            when (value) {
                null -> {}
                LiveStatus.STARTED -> {
                    // Posted to the main handler, so the start runs after the current message. It
                    // is skipped while the user has paused, but controls are enabled right away
                    // either way.
                    mainHandler.post {
                        if (!controlsPaused) {
                            if (!isPlaying()) {
                                startPlay()
                            }
                            hideTips()
                        }
                    }
                    enableControls()
                }
                else -> {}
            }
        }

    private var urlList: List<LiveDetailModel.LiveUrl> = emptyList()


    /**
     * Replaces urlList but leaves urlIndex untouched, so an index resolved against an earlier list
     * stays in use. The title label reads the entry at getUrlIndex, which resolves the index on
     * its first call.
     */
    fun setLiveData(data: LiveDetailModel) {
        urlList = data.liveUrls
        val binding = binding
        binding.nameText.text = data.title
        binding.viewerCountText.text = data.heatTag.desc
        binding.followText?.text = urlList.getOrNull(getUrlIndex())?.title
        //设置封面
        val coverView = binding.ivCover
        // Layout param sizes can be negative constants such as MATCH_PARENT rather than pixels,
        // and missing params become 0; both are passed to buildOssUrl as they are.
        val width = coverView.layoutParams?.width ?: 0
        val height = coverView.layoutParams?.height ?: 0
        val imageLoader = SingletonImageLoader.get(coverView.context)
        val request = ImageRequest.Builder(coverView.context)
            .data(buildOssUrl(width, height, data.bigImgUrl))
            .target(coverView)
            .crossfade(true)
            .build()
        // enqueue loads asynchronously, so the cover appears later with a crossfade.
        imageLoader.enqueue(request)
    }

    fun setLandListener(landListener: LiveVideoViewLandListener) {
        this.landListener = landListener
    }

    fun setPortraitListener(portraitListener: LiveVideoViewPortraitListener) {
        this.portraitListener = portraitListener
    }

    /**
     * Ignored in portrait mode. noticeLayout is nullable in the binding, so layouts without it
     * skip the call.
     */
    fun setLandNoticeText(text: String) {
        if (isPortraitMode) {
            return
        }
        binding.noticeLayout?.setText(text)
    }

    /**
     * When both listeners are set, the portrait listener wins. Shared events (back, refresh,
     * enable changes) go only to the chosen one.
     */
    private val videoViewListener: LiveVideoViewListener?
        get() = portraitListener ?: landListener

    init {
        // The binding can only be bound after the layout is inflated into this view.
        inflate(context, R.layout.tv_view_live_video, this)
        binding = TvViewLiveVideoBinding.bind(this)
        setBackgroundColor(Color.BLACK)
        mainHandler = Handler(context.mainLooper)
        binding.nameText.isSelected = true
        binding.liveIcon?.isSelected = true
        audioFocusManager = AudioFocusManager(context)
        if (!isInEditMode) {
            txVideoView = TXCloudVideoView(context)
            txVideoView.layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            // Inserted at child index 0, so the video draws beneath every overlay view from the
            // layout.
            addView(txVideoView, 0)
            binding.closeIcon?.isVisible = context.hasPictureInPicture()
        }
    }

    /**
     * Creates a right-to-left scrolling item timed at the view's current time, so it enters at
     * once. It returns quietly when there is no danmaku view or the factory yields null.
     */
    fun showDanmaku(message: CharSequence) {
        binding.danmakuView?.let {
            val currentTime: Long = it.currentTime
            val danmaku: BaseDanmaku = danmakuContext.mDanmakuFactory.createDanmaku(
                BaseDanmaku.TYPE_SCROLL_RL
            ) ?: return
            danmaku.text = message
            // The dp values are converted to pixels and rounded. At density 2.0: 5*2+0.5=10.5
            // gives 10 px horizontal padding, and 2*2+0.5=4.5 gives 4 px vertical padding.
            val paddingLeft = (5 * resources.displayMetrics.density + 0.5f).toInt()
            val paddingTop = (2 * resources.displayMetrics.density + 0.5f).toInt()
            danmaku.paddingLeft = paddingLeft
            danmaku.paddingTop = paddingTop
            danmaku.paddingRight = paddingLeft
            danmaku.paddingBottom = paddingTop
            danmaku.setTime(currentTime)
            // 18 scaled by density; at density 2.0 the text is 36 px.
            danmaku.textSize = 18 * resources.displayMetrics.density
            danmaku.textColor = Color.WHITE
            danmaku.borderColor = Color.TRANSPARENT
            it.addDanmaku(danmaku)
        }
    }

    /**
     * In portrait the height is forced to 16:9 of the given width. For example, width 1080 gives
     * 1080*9/16=607.5, measured as exactly 607. Other orientations use the parent's specs
     * unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val orientation = context.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            val height = (widthSize * 9f / 16f).toInt()
            super.onMeasure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    /**
     * Cancels any pending auto-hide so the controls do not vanish right after appearing. It
     * returns early once both layouts are already visible, after controlsVisible is set.
     */
    fun showControls() {
        if (isPortraitMode) {
            return
        }
        hideBarTimer?.cancel()
        hideBarTimer = null
        controlsVisible = true
        val binding = binding
        val bottomLayout = binding.bottomLayout
        val containerLayout = binding.containerLayout
        if (bottomLayout.visibility == VISIBLE && containerLayout.visibility == VISIBLE) {
            return
        }
        // Visibility flips in the start action, so each view appears as its fade begins. Alpha
        // rises to 1 from whatever it was left at, which is 0 after an animated hide.
        bottomLayout.animate().apply {
            withStartAction {
                bottomLayout.visibility = VISIBLE
            }
            setDuration(400L)
            alpha(1f)
            start()
        }
        containerLayout.animate().apply {
            withStartAction {
                containerLayout.visibility = VISIBLE
            }
            setDuration(400L)
            alpha(1f)
            start()
        }

    }

    /**
     * Clears the text as well, so saved state does not carry stale tip text.
     */
    fun hideTips() {
        binding.tvTips.isVisible = false
        binding.tvTips.text = null
    }

    /**
     * The icons are toggled first, then the selected listener is told. Nullable icons that a
     * layout lacks are skipped.
     */
    fun enableControls() {
        binding.micIcon?.isEnabled = true
        binding.fullscreenIcon.isEnabled = true
        binding.giftIcon?.isEnabled = true
        videoViewListener?.onControlsEnabledChanged(true)
    }

    fun disableControls() {
        binding.micIcon?.isEnabled = false
        binding.fullscreenIcon.isEnabled = false
        binding.giftIcon?.isEnabled = false
        videoViewListener?.onControlsEnabledChanged(false)
    }

    /**
     * Clears controlsVisible even when already hidden. It does not cancel hideBarTimer.
     */
    fun hideControls(animated: Boolean) {
        controlsVisible = false
        val binding = binding
        val bottomLayout = binding.bottomLayout
        val containerLayout = binding.containerLayout
        if (bottomLayout.visibility == GONE && containerLayout.visibility == GONE) {
            return
        }
        if (animated) {
            bottomLayout.animate().apply {
                // GONE is applied only when the fade ends, so the fade stays visible. Alpha is
                // left at 0 for showControls to restore.
                withEndAction {
                    bottomLayout.visibility = GONE
                }
                setDuration(400L)
                alpha(0f)
                start()
            }
            containerLayout.animate().apply {
                withEndAction {
                    containerLayout.visibility = GONE
                }
                setDuration(400L)
                alpha(0f)
                start()
            }
        } else {
            // The instant path changes visibility only; alpha keeps its current value.
            bottomLayout.visibility = GONE
            containerLayout.visibility = GONE
        }
    }

    /**
     * Acts only while the notice is visible, then slides it out to the left.
     */
    fun hideSwitchNotice() {
        val view = binding.likeText ?: return
        if (view.isVisible) {
            val animation = createHideAnimation()
            view.isGone = true
            view.startAnimation(animation)
        }
    }

    /**
     * The player reports 1 while playing; a null player counts as not playing.
     */
    fun isPlaying(): Boolean {
        return livePlayer != null && livePlayer?.isPlaying() == 1
    }

    /**
     * Must run before startPlay, reloadStream, pausePlay or resumePlay have any effect. In
     * portrait mode no click handlers are installed here and the controls are hidden at once.
     */
    fun initPlayer(
        liveId: Long,
        player: V2TXLivePlayerImpl,
        dpi: Float?,
        isPortraitMode: Boolean
    ) {
        this.liveId = liveId
        this.isPortraitMode = isPortraitMode
        audioFocusManager.configure(mainHandler, VideoAudioFocusListener())
        val view = txVideoView
        player.setRenderView(view)
        player.setObserver(playListener)
        livePlayer = player
        if (isPortraitMode) {
            binding.danmakuView?.isVisible = false
            hideControls(animated = false)
        } else {
            binding.danmakuView?.let {
                // The parser yields an empty Danmakus, so the layer starts empty and only receives
                // items from showDanmaku. Drawing begins in the prepared callback.
                danmakuContext = DanmakuHelper.createDanmakuContext(dpi)
                it.setCallback(danmakuViewCallBack)
                it.enableDanmakuDrawingCache(true)
                it.prepare(object : BaseDanmakuParser() {
                    override fun parse(): IDanmakus = Danmakus()
                }, danmakuContext)
            }
            binding.micIcon?.setOnClickListener { startHideBarTimer() }
            binding.closeIcon?.setOnClickListener { videoViewListener?.onBack() }
            view.setOnClickListener(PlayerClickListener())
            // Refresh restarts the hide countdown, reloads the current stream, spins the icon 720
            // degrees about its centre over 700 ms, then notifies the listener.
            binding.coverIcon.onClick {
                startHideBarTimer()
                reloadStream()
                val animation = RotateAnimation(
                    0f, 720f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                animation.duration = 700L
                animation.interpolator = DecelerateInterpolator()
                it.startAnimation(animation)
                videoViewListener?.onRefresh()
            }
            binding.fullscreenIcon.onClick { landListener?.onFullscreenClick() }
            binding.backIcon.onClick { videoViewListener?.onBack() }
            binding.followText?.onClick { onClarityClick() }
            // Toggles the comment layer and mirrors the state in liveIcon's selected flag. The
            // flag is saved and restored with instance state.
            binding.liveIcon?.onClick {
                isDanmakuShown = !isDanmakuShown
                binding.danmakuView?.let { if (isDanmakuShown) it.show() else it.hide() }
                binding.liveIcon?.isSelected = isDanmakuShown
            }
            binding.titleText?.onClick { landListener?.onTitleClick() }
            binding.giftIcon?.setOnClickListener { landListener?.onGiftClick() }
            binding.shareIcon?.setOnClickListener { startHideBarTimer() }
            binding.settingsIcon?.setOnClickListener { landListener?.onSettingsClick() }
        }
        // A player that is already playing gets its cover hidden and controls enabled with
        // auto-hide. Otherwise the controls stay shown but disabled until the first frame arrives
        // in onVideoPlaying.
        if (isPlaying()) {
            startHideBarTimer()
            binding.ivCover.isVisible = false
            enableControls()
        } else {
            showControls()
            disableControls()
        }
    }

    /**
     * Calls pause on the danmaku view; clearDanmaku below calls resume.
     */
    fun restartDanmaku() {
        binding.danmakuView?.pause()
    }

    /**
     * Shows loading, stops, then restarts at the current index. With an empty URL list it returns
     * after stopping, so loading stays visible and the play flag is untouched.
     */
    fun reloadStream() {
        val player = livePlayer ?: return
        val binding = binding
        binding.loadingLayout.isVisible = true
        hideTips()
        player.stopPlay()
        val liveUrl = urlList.getOrNull(getUrlIndex()) ?: return
        player.startLivePlay(liveUrl.flvUrl)
        // fullscreenIcon's selected state is the play flag that onSaveInstanceState stores under
        // KEY_IS_PLAY.
        binding.fullscreenIcon.isSelected = true
        audioFocusManager.requestFocus()
    }

    /**
     * Audio pauses whatever the video result was. The play flag is cleared, loading is hidden and
     * the pause tip is shown.
     */
    fun pausePlay() {
        livePlayer?.let {
            if (it.pauseVideo() == 0) {
                controlsPaused = true
            }
            it.pauseAudio()
        }
        binding.fullscreenIcon.isSelected = false
        binding.loadingLayout.isVisible = false
        showTips("暂停")
    }

    fun clearDanmaku() {
        binding.danmakuView?.resume()
    }

    /**
     * controlsPaused clears only when resumeVideo returns 0. Audio focus is requested again before
     * the tip is hidden.
     */
    fun resumePlay() {
        livePlayer?.let {
            if (it.resumeVideo() == 0) {
                controlsPaused = false
            }
            it.resumeAudio()
        }
        binding.fullscreenIcon.isSelected = true
        audioFocusManager.requestFocus()
        hideTips()
    }

    fun showTips(text: String) {
        val binding = binding
        binding.tvTips.isVisible = true
        binding.tvTips.text = text
    }

    /**
     * Returns before touching any view when no URL exists at the current index.
     */
    fun startPlay() {
        val url = urlList.getOrNull(getUrlIndex()) ?: return
        hideTips()
        binding.loadingLayout.isVisible = true
        audioFocusManager.requestFocus()
        livePlayer?.startLivePlay(url.flvUrl)
        binding.fullscreenIcon.isSelected = true
        // On a non-Wi-Fi connection, buyText slides in once if it is not already showing.
        // WifiTipsListener removes it 3 s after that animation ends.
        if (!context.isWifiConnected()) {
            binding.buyText.let {
                if (!it.isVisible) {
                    val animation = createShowAnimation()
                    animation.setAnimationListener(WifiTipsListener())
                    it.isVisible = true
                    it.startAnimation(animation)
                }
            }
        }
    }

    /**
     * Switches only while the player reports playing and the index differs. For example, at index
     * 0, picking 2 with a result of 0 sets urlIndex to 2, shows the switching notice and renames
     * the label.
     */
    fun switchStream(index: Int, url: LiveDetailModel.LiveUrl) {
        livePlayer?.let {
            if (it.isPlaying() != 1) return
            if (getUrlIndex() == index) return
            val result = livePlayer?.switchStream(url.flvUrl)
            if (result == 0) {
                urlIndex = index
                val binding = binding
                val tipsView = binding.likeText
                val newTitle = url.title
                tipsView?.let {
                    val showAnimation = createShowAnimation()
                    it.text = "正在切换至${newTitle}，请稍等"
                    it.isVisible = true
                    it.startAnimation(showAnimation)
                }
                binding.followText?.text = newTitle
            }
            // Logged on every attempt that passes the two early returns, whether or not the switch
            // returned 0.
            DAHelper.addEvent("kxzby", "tv_event", "tv_1000062", liveId.toString())
        }
    }

    /**
     * Opens the clarity dialog on a copy of the URL list with the current index preselected. A
     * choice there comes back through switchStream.
     */
    private fun onClarityClick() {
        hideControls(animated = true)
        val dialog = LandVideoClarityDialog(context, urlList.toMutableList())
        dialog.selectedIndex = getUrlIndex()
        dialog.clarityCallback = ::switchStream
        dialog.show()
        DAHelper.addEvent("kxzby", "tv_event", "tv_1000061", liveId.toString())
    }

    /**
     * showControls already cancels the old timer; a fresh 5 s countdown then starts, so each tap
     * on these icons pushes the hide back.
     */
    fun startHideBarTimer() {
        showControls()
        hideBarTimer?.cancel()
        hideBarTimer = null
        hideBarTimer = HideBarTimer().start()
    }

    /**
     * Never leaves urlIndex at -1. An empty list resolves to 0, so the getOrNull lookups of
     * callers return null and they stop.
     */
    private fun getUrlIndex(): Int {
        if (urlIndex == -1) {
            // Prefer the stream whose status is 1, otherwise fall back to the first one
            for ((index, value) in urlList.withIndex()) {
                // The first entry whose default field equals 1 wins. For example, defaults [0,1,1]
                // give index 1, and [0,0] falls through to 0.
                if (value.default == 1) {
                    urlIndex = index
                    break
                }
            }
            if (urlIndex == -1) {
                urlIndex = 0
            }
        }
        return urlIndex
    }

    /**
     * Built on first access, which happens in initPlayer, with no locking.
     */
    private val danmakuViewCallBackLazy = lazy(LazyThreadSafetyMode.NONE) {
        object : DrawHandler.Callback {
            /**
             * Runs once prepare has finished, so drawing starts only after the context and parser
             * are in place.
             */
            override fun prepared() {
                binding.danmakuView?.start()
            }

            override fun updateTimer(timer: DanmakuTimer) {}
            override fun danmakuShown(danmaku: BaseDanmaku) {}
            override fun drawingFinished() {}
        }
    }

    private val danmakuViewCallBack: DrawHandler.Callback by danmakuViewCallBackLazy

    private fun showCover() {
        binding.ivCover.isVisible = true
    }

    private val playListener = object : V2TXLivePlayerObserver() {
        // Every error notifies onPlayStatus, shows the cover, clears the play flag and stops the
        // player. Only code -8 gets follow-up handling.
        override fun onError(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
            onPlayStatus?.onPlayError()
            showCover()
            binding.fullscreenIcon.isSelected = false
            livePlayer?.stopPlay()
            if (code == -8) {
                if (liveStatus == LiveStatus.STARTED) {
                    // While the status is STARTED, a reload is retried after 1.5 s. Otherwise the
                    // view settles into a disabled "no live" state with controls shown.
                    mainHandler.postDelayed(ReloadStreamAction(), 1500)
                } else {
                    showControls()
                    binding.loadingLayout.isGone = true
                    showTips("暂无直播")
                    disableControls()
                }
            }
        }

        override fun onWarning(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
            super.onWarning(livePlayer, code, msg, extraInfo)
        }

        override fun onVideoLoading(player: V2TXLivePlayer?, extraInfo: Bundle?) {
            binding.loadingLayout.isVisible = true
        }

        // Every playing event hides loading and clears the speed text. The cover, tips, enabling,
        // auto-hide, callback and notice handling run only on the first frame.
        override fun onVideoPlaying(
            player: V2TXLivePlayer?,
            firstPlay: Boolean,
            extraInfo: Bundle?
        ) {
            binding.loadingLayout.isGone = true
            binding.tvNetSpeed.text = null
            if (firstPlay) {
                binding.ivCover.isGone = true
                hideTips()
                enableControls()
                startHideBarTimer()
                onPlayStatus?.onPlaying()
                hideSwitchNotice()
            }
        }

        // A resolution change is taken as the end of a stream switch: the pending notice is
        // replaced by a success notice that HideNoticeAction removes 2 s later.
        override fun onVideoResolutionChanged(player: V2TXLivePlayer?, width: Int, height: Int) {
            binding.loadingLayout.isGone = true
            hideSwitchNotice()
            binding.likeText?.let {
                val animation = createShowAnimation()
                it.text = "切换成功"
                it.isVisible = true
                it.startAnimation(animation)
                mainHandler.postDelayed(HideNoticeAction(), 2000)
            }
        }

        override fun onStatisticsUpdate(
            player: V2TXLivePlayer?,
            statistics: V2TXLiveDef.V2TXLivePlayerStatistics?,
        ) {
            // Text updates only while the speed view is visible. A null statistics object prints
            // "null" as the bitrate.
            if (binding.tvNetSpeed.isVisible) {
                binding.tvNetSpeed.text = "电波接收中zzz...${statistics?.videoBitrate}kb/s"
            }
        }
    }


    /**
     * Shared callbacks, delivered to whichever listener videoViewListener picks.
     */
    interface LiveVideoViewListener {
        fun onBack()
        fun onRefresh()
        /**
         * {@link LiveVideoView#disableControls()}
         * {@link LiveVideoView#enableControls()}
         */
        fun onControlsEnabledChanged(enable:Boolean)
    }

    /**
     * Adds portrait callbacks on top of the shared ones.
     */
    interface LiveVideoViewPortraitListener : LiveVideoViewListener {
        fun onFullscreenClick()
        fun onShareClick()
    }

    /**
     * The fullscreen, settings, title and gift handlers call landListener directly, so they reach
     * it even when a portrait listener is also set.
     */
    interface LiveVideoViewLandListener : LiveVideoViewListener {
        fun onFullscreenClick()

        fun onSettingsClick()

        fun onTitleClick()

        fun onGiftClick()
    }

    /**
     * onPlayError fires on every player error; onPlaying fires only on the first rendered frame.
     */
    interface OnPlayStatus {
        fun onPlayError()
        fun onPlaying()
    }

    /**
     * The tick interval equals the total of 5000 ms, so onFinish is the only callback with work,
     * and it hides the controls with a fade.
     */
    inner class HideBarTimer : CountDownTimer(5000, 5000) {
        override fun onFinish() {
            hideControls(animated = true)
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    /**
     * Wraps the superclass state in a Bundle next to this view's flags. Android calls this only
     * for a view with an id and state saving enabled.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
        bundle.putBoolean(KEY_IS_DANMAKU_SHOWN, isDanmakuShown)
        val binding = binding
        bundle.putBoolean(KEY_IS_PLAY, binding.fullscreenIcon.isSelected)
        bundle.putInt(KEY_URL_INDEX, getUrlIndex())
        bundle.putInt(KEY_LOADING_VISIBILITY, binding.loadingLayout.visibility)
        bundle.putInt(KEY_COVER_VISIBILITY, binding.ivCover.visibility)
        bundle.putInt(KEY_TIPS_VISIBILITY, binding.tvTips.visibility)
        bundle.putCharSequence(KEY_TIPS_STRING, binding.tvTips.text)
        bundle.putBoolean(KEY_IS_USER_PAUSE, controlsPaused)
        return bundle
    }

    /**
     * A non-Bundle state goes straight to the superclass. In landscape the saved play flag replays
     * resume or pause; in other orientations only the views are restored.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }
        val binding = binding
        binding.loadingLayout.visibility = state.getInt(KEY_LOADING_VISIBILITY, GONE)
        binding.ivCover.visibility = state.getInt(KEY_COVER_VISIBILITY, GONE)
        binding.tvTips.visibility = state.getInt(KEY_TIPS_VISIBILITY, GONE)
        binding.tvTips.text = state.getCharSequence(KEY_TIPS_STRING)
        binding.fullscreenIcon.isSelected = state.getBoolean(KEY_IS_PLAY, false)
        controlsPaused = state.getBoolean(KEY_IS_USER_PAUSE, false)
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (binding.fullscreenIcon.isSelected) {
                resumePlay()
            } else {
                pausePlay()
            }
        }
        isDanmakuShown = state.getBoolean(KEY_IS_DANMAKU_SHOWN, true)
        if (isDanmakuShown) {
            binding.danmakuView?.show()
        } else binding.danmakuView?.hide()
        binding.liveIcon?.isSelected = isDanmakuShown
        // A missing key yields -1, which makes getUrlIndex resolve the index again from urlList.
        urlIndex = state.getInt(KEY_URL_INDEX, -1)
        if (getUrlIndex() != -1) {
            binding.followText?.text = urlList.getOrNull(getUrlIndex())?.title
        }
        // The superclass state is restored last, from the wrapped entry.
        super.onRestoreInstanceState(state.getParcelable(KEY_SUPER_STATE))
    }

    /**
     * Ignored in portrait mode; otherwise a tap on the video flips the controls based on
     * controlsVisible.
     */
    private inner class PlayerClickListener : OnClickListener {
        override fun onClick(v: View) {
            if (isPortraitMode) {
                return
            }
            if (controlsVisible) {
                hideControls(animated = true)
            } else showControls()
        }
    }

    private inner class VideoAudioFocusListener : AudioManager.OnAudioFocusChangeListener {
        override fun onAudioFocusChange(focusChange: Int) {}
    }

    /**
     * Once the show animation ends, waits 3 s and then slides the Wi-Fi tip out.
     */
    private inner class WifiTipsListener : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            mainHandler.postDelayed({
                binding.buyText.let {
                    val hideAnimation = createHideAnimation()
                    it.isGone = true
                    it.startAnimation(hideAnimation)
                }
            }, 3000)
        }
    }

    /**
     * Posted 2 s after the success notice; it slides that notice out.
     */
    private inner class HideNoticeAction : Runnable {
        override fun run() {
            binding.likeText?.let {
                val animation = createHideAnimation()
                it.isGone = true
                it.startAnimation(animation)
            }
        }
    }

    /**
     * Checks the status again when it runs, so a delayed retry does not reload once the stream is
     * no longer STARTED.
     */
    private inner class ReloadStreamAction : Runnable {
        override fun run() {
            if (liveStatus == LiveStatus.STARTED) {
                reloadStream()
            }
        }
    }

    companion object {
        /**
         * Sentinel meaning the URL index has not been resolved.
         */
        private const val DEFAULT_INDEX = -1
        private const val KEY_SUPER_STATE = "key_super_state"
        private const val KEY_IS_DANMAKU_SHOWN = "key_is_danmaku_shown"
        private const val KEY_URL_INDEX = "key_url_index"
        private const val KEY_LOADING_VISIBILITY = "key_loading_visibility"
        private const val KEY_COVER_VISIBILITY = "key_cover_visibility"
        private const val KEY_TIPS_VISIBILITY = "key_tips_visibility"
        private const val KEY_TIPS_STRING = "key_tips_string"
        private const val KEY_IS_PLAY = "key_is_play"
        private const val KEY_IS_USER_PAUSE = "key_is_user_pause"

        /**
         * Fades in while sliding from one own width to the left into place over 400 ms.
         * AnimationSet(false) lets the slide keep its own decelerating interpolator.
         */
        private fun createShowAnimation(): AnimationSet {
            val alphaAnimation = AlphaAnimation(0f, 1f)
            val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f
            )
            translateAnimation.interpolator = DecelerateInterpolator(1.2f)
            val animationSet = AnimationSet(false)
            animationSet.duration = 400
            animationSet.addAnimation(alphaAnimation)
            animationSet.addAnimation(translateAnimation)
            return animationSet
        }

        /**
         * The reverse of the show animation: fades out while sliding one own width to the left
         * over 400 ms.
         */
        private fun createHideAnimation(): AnimationSet {
            val alphaAnimation = AlphaAnimation(1f, 0f)
            val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f
            )
            val animationSet = AnimationSet(false)
            animationSet.duration = 400
            animationSet.addAnimation(alphaAnimation)
            animationSet.addAnimation(translateAnimation)
            return animationSet
        }
    }
}
