/*
 * Plays back a recorded broadcast chosen by tvId, pairing a video view that shows scrolling
 * danmaku with a view model whose playerSaver holds the player, danmaku, position and the ready
 * and paused flags. Because a ViewModel outlives configuration changes, rotating the screen keeps
 * the same player and saved state. initData sets orientation tracking and the system bar layout
 * for each orientation, binds the player and observes info and error data. initView restores saved
 * danmaku and routes view-model events to handler objects picked by number. onPause, onResume and
 * onDestroy share playerSaver, so the lifecycle order decides whether playback resumes.
 */
package com.quavoro.tv.ui.playback

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.extension.registerPageInOutDa
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.home.campus.popup.CallbackDispatcher
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.tv.databinding.TvActivityPlayBackVideoPlayerBinding
import com.quavoro.tv.model.DanmukuItem
import com.quavoro.tv.ui.playback.adapter.FooterAdapter
import com.quavoro.tv.ui.playback.adapter.HotPositionsAdapter
import com.quavoro.tv.ui.playback.adapter.QAsAdapter
import com.quavoro.tv.ui.playback.adapter.RecommendHostAdapter
import com.quavoro.tv.ui.playback.adapter.RecruitingSessionsAdapter
import com.quavoro.tv.ui.playback.adapter.VideoInfoAdapter
import com.quavoro.tv.ui.playback.adapter.WebViewAdapter
import com.quavoro.tv.utils.OrientationHelper
import com.quavoro.tv.utils.enableImmersiveMode
import com.quavoro.tv.utils.exitImmersiveMode
import com.quavoro.tv.utils.hideSystemBars
import com.quavoro.tv.utils.setNavigationBarStyle

class PlaybackVideoPlayerActivity: StudentBindingActivity<TvActivityPlayBackVideoPlayerBinding>() {

    companion object {
        /**
         * Intent extra key for the broadcast id, read back by tvId.
         */
        private const val TV_ID_KEY = "PLAY_BACK_KEY_TV_ID"
        /**
         * Bundle key for the orientation saved in onSaveInstanceState and restored in initData.
         */
        private const val BEFORE_REQUESTED_KEY = "before_requested_key"

        /**
         * Passes tvId through the intent; an activity started without this extra reads tvId as 0.
         */
        fun launch(context: Context, tvId: Long) {
            val intent = Intent(context, PlaybackVideoPlayerActivity::class.java).apply {
                putExtra(TV_ID_KEY, tvId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Reading either field before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var lastTitle: String
    lateinit var lastSubtitle: String

    lateinit var orientationHelper: OrientationHelper

    val viewModel by viewModels<PlaybackVideoPlayerViewModel>()

    /**
     * Each adapter is built only on first access; NONE skips locking, so these must only be read
     * from one thread.
     */
    val panelLazy = lazy(LazyThreadSafetyMode.NONE) { VideoInfoAdapter() }
    val headerLazy = lazy(LazyThreadSafetyMode.NONE) { RecommendHostAdapter() }
    val footerLazy = lazy(LazyThreadSafetyMode.NONE) { RecruitingSessionsAdapter() }
    val hotPositionLazy = lazy(LazyThreadSafetyMode.NONE) { HotPositionsAdapter() }
    val recruitingSessionsLazy = lazy(LazyThreadSafetyMode.NONE) { QAsAdapter() }
    val danmakuLazy = lazy(LazyThreadSafetyMode.NONE) { FooterAdapter() }
    val emptyLazy = lazy(LazyThreadSafetyMode.NONE) { WebViewAdapter() }

    /**
     * Starts empty and becomes the commentList adapter in initData.
     */
    val concatAdapter = ConcatAdapter()

    /**
     * Falls back to 0L when the intent has no id.
     */
    val tvId: Long by lazy(LazyThreadSafetyMode.NONE) {
        intent.getLongExtra(TV_ID_KEY, 0L)
    }

    override fun initView() {
        viewModel.initUIStateObserver()

        // playerSaver lives in the view model, so danmaku and position saved before a rotation are
        // still here.
        val player = viewModel.playerSaver
        val existingDanmakus = player.danmakus
        val currentPosition = player.position

        existingDanmakus?.let { danmakus ->
            val danmukuItem = danmakus.collection.mapTo(ArrayList()) {
                // Integer division truncates, so a time of 65400 becomes 65.
                DanmukuItem(it.text.toString(), (it.time / 1000).toInt())
            }
            binding.videoView.setDanmukuList(danmukuItem)
            binding.videoView.binding.danmakuFacade?.let {
                // Danmaku resume from the saved position only if the facade is already prepared;
                // otherwise they are not started here.
                if (it.isPrepared) {
                    binding.videoView.binding.danmakuFacade?.start(currentPosition)
                }
            }
        }

        binding.videoView.binding.bottomView.clickAction = CallbackDispatcher(
            PlaybackEventHandler(2, this), 21
        )

        viewModel.hotPositionEvent.observe(this, PlaybackEventHandler(7, this))

        viewModel.recruitingSessionsEvent.observe(this, PlaybackEventHandler(10, this))

        viewModel.danmakuEvent.observe(this, PlaybackEventHandler(11, this))

        // 设置返回按钮点击监听器
        binding.videoView.setOnBackClickListener(PlaybackVideoPlayerAction(2, this)::invoke)

        binding.videoView.onPlayStateChanged = PlaybackEventHandler(12, this)
        // The speed dialog dismiss listener is registered only when created in landscape.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 监听弹出框消失事件
            binding.videoView.setOnSpeedDialogDismissListener(PlaybackVideoPlayerAction(3, this)::invoke)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registered as a lifecycle observer so it follows the activity's lifecycle.
        orientationHelper = OrientationHelper(this, true)
        lifecycle.addObserver(orientationHelper)

        // On a first launch there is no bundle, so the saved orientation is UNSPECIFIED.
        orientationHelper.savedOrientation = savedInstanceState?.getInt(BEFORE_REQUESTED_KEY)
            ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        // Keeps the display awake while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        
        // 根据当前屏幕方向设置全面屏
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // 竖屏
                setNavigationBarStyle(Color.WHITE, true)
                exitImmersiveMode()
                // Edge-to-edge draws content behind the bars, so the overlay height and list
                // padding below must come from the insets.
                enableEdgeToEdge(navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.argb(0x80, 0x1b, 0x1b, 0x1b)))

                val systemBars = binding.overlayView

                // rootWindowInsets is null until the view is attached; then the same work is
                // posted to run later. The overlay takes the top inset, for example 24 px for the
                // status bar, and commentList gets the bottom inset as padding so its last row
                // clears the navigation bar.
                if (systemBars?.rootWindowInsets != null) {

                    val rootInsets = WindowInsetsCompat.toWindowInsetsCompat(systemBars.rootWindowInsets)
                    val insets = rootInsets.getInsets(WindowInsetsCompat.Type.systemBars())

                    val layoutParams = systemBars.layoutParams
                    layoutParams.height = insets.top
                    systemBars.layoutParams = layoutParams
                    
                    binding.commentList?.let { view ->
                        val insets = WindowInsetsCompat.toWindowInsetsCompat(systemBars.rootWindowInsets).getInsets(WindowInsetsCompat.Type.systemBars())

                        // 设置底部内边距
                        view.setPadding(
                            view.paddingLeft,
                            view.paddingTop,
                            view.paddingRight,
                            insets.bottom
                        )
                    }

                } else {
                    // If the insets are still null when the posted block runs, nothing is applied
                    // here and the listener below has to supply them.
                    systemBars?.post {
                        if (systemBars?.rootWindowInsets != null) {

                            val rootInsets = WindowInsetsCompat.toWindowInsetsCompat(systemBars.rootWindowInsets)
                            val insets = rootInsets.getInsets(WindowInsetsCompat.Type.systemBars())

                            val layoutParams = systemBars.layoutParams
                            layoutParams.height = insets.top
                            systemBars.layoutParams = layoutParams

                            binding.commentList?.let { view ->
                                val insets = WindowInsetsCompat.toWindowInsetsCompat(systemBars.rootWindowInsets).getInsets(WindowInsetsCompat.Type.systemBars())

                                // 设置底部内边距
                                view.setPadding(
                                    view.paddingLeft,
                                    view.paddingTop,
                                    view.paddingRight,
                                    insets.bottom
                                )
                            }

                        }
                    }
                }

                // Reapplies the height and padding each time the insets change; returning
                // windowInsets unconsumed lets child views still receive them.
                systemBars?.let { view ->
                    // 设置 WindowInsets 监听器
                    ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
                        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

                        // 调整高度
                        val layoutParams = v.layoutParams
                        layoutParams.height = insets.top
                        v.layoutParams = layoutParams

                        binding.commentList?.let { view ->
                            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

                            // 设置底部内边距
                            view.setPadding(
                                view.paddingLeft,
                                view.paddingTop,
                                view.paddingRight,
                                insets.bottom
                            )
                        }

                        // 返回 WindowInsets 让系统继续分发
                        windowInsets
                    }
                }
            }

            else -> {
                // 横屏
                hideSystemBars()
                // Landscape hides the bars and does no inset work, so the video fills the screen.
                enableImmersiveMode()
                enableEdgeToEdge(
                    navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
                )
            }
        }

        binding.videoView.setTvId(tvId.toString())
        // Hands the view model's player to the view, so the same player instance carries on after
        // recreation.
        binding.videoView.setTxPlayer(viewModel.playerSaver.player)

        // 观察UI状态变化
        viewModel.infoLiveData.observe(this) { PlaybackUiActionHandler(13, this, savedInstanceState).invoke(it) }

        viewModel.errorLiveData.observe(this, PlaybackEventHandler(3, this))

        // commentList is nullable, so this is skipped when the current layout has no such view.
        binding.commentList?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // 将 ConcatAdapter 设置给 RecyclerView
            it.adapter = concatAdapter
        }

        binding.coverImage.onClick(PlaybackEventHandler(4, this))

        // 上报事件
        DAHelper.addEvent("kxhky", "tv_event", "tv_1000021", tvId.toString())
        AppConfig.logEvent("app_kzxj")

        // Page entry and exit reporting is tagged with the id as a string.
        registerPageInOutDa("live/details/回看", tvId.toString())
    }

    override fun initListener() {
        // A retained view model that already holds info is not reloaded, but danmaku are always
        // requested again.
        if (viewModel.infoLiveData.value == null) {
            binding.stateLayout.showLoadingState()
            viewModel.loadData(tvId)
        }

        // 加载弹幕数据
        viewModel.loadDanmaku(tvId)
    }

    override fun inflateBinding(): TvActivityPlayBackVideoPlayerBinding {
        return TvActivityPlayBackVideoPlayerBinding.inflate(layoutInflater)
    }

    /**
     * 上报 TV 事件
     */
    fun reportPageExit() {

        // Calls playVod on the view before reporting the event.
        binding.videoView.playVod()

        // 上报事件
        DAHelper.addEvent("kxhky", "tv_event", "tv_1000067", tvId.toString())
    }

    /**
     * In landscape, back rotates to portrait instead of closing the page; otherwise the default
     * back handling runs.
     */
    override fun onBackPressed() {
        // 根据方向决定是退出页面还是切换方向
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // 保存当前弹幕数据
        val currentDanmakus = binding.videoView.currentVisibleDanmakus
        viewModel.playerSaver.danmakus = currentDanmakus

        val videoView = binding.videoView
        videoView.binding.danmakuFacade?.let {
            // The callback is cleared before release so that it is not invoked during teardown.
            it.setCallback(null)
            it.release()
        }
        videoView.hideBarTimer?.cancel()
        videoView.hideBarTimer = null
        // The listener is detached and the reference dropped so the player no longer refers back
        // to this view.
        videoView.txVodPlayer?.setVodListener(null)
        videoView.txVodPlayer = null
        // Gives up audio focus along with the player.
        videoView.audioFocusManager.abandonFocus()

        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        // 横屏情况下，暂停时保存位置
        if (orientationHelper.isLandscape()) {
            viewModel.playerSaver.position = binding.videoView.danmakuCurrentTime
            viewModel.playerSaver.ready = true
        } else {
            binding.videoView.pausePlayback()
        }
    }

    override fun onResume() {
        super.onResume()

        // A player the user paused stays paused. Otherwise ready is consumed once: after a
        // landscape onPause sets it to true, this resume only resets it to false and skips
        // resumePlayback.
        if (!viewModel.playerSaver.player.isPlaying && viewModel.playerSaver.paused) {
            return
        }
        when {
            viewModel.playerSaver.ready -> {
                viewModel.playerSaver.ready = false
            }
            else -> {
                binding.videoView.resumePlayback()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // initData reads this back into savedOrientation when the activity is recreated.
        outState.putInt(BEFORE_REQUESTED_KEY, orientationHelper.beforeRequestedOrientation)
    }
}
