/*
 * Shows an interview video page: the texts and video URL come from the launching intent, the text
 * sections are filled in, and the video plays in an embedded player. Two flags share the playback
 * state. The completion listener sets isComplete, the play button sets isUserPaused, and the
 * ON_RESUME handler reads both to decide whether to restart. While the video plays, a coroutine
 * refreshes an "mm:ss/mm:ss" progress label every half second. Tapping the player shows the
 * play/pause button and hides it three seconds later. The companion start method builds the intent
 * under the same keys the lazy properties read.
 */
package com.quavoro.aiinterview.ui.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.quavoro.aiinterview.R
import com.quavoro.aiinterview.databinding.ActivityVideoPlayBinding
import com.quavoro.aiinterview.widge.media.PlayerSettings
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.core.StatusBarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.danmaku.ijk.media.player.IMediaPlayer
import kotlin.jvm.JvmStatic

class VideoPlayActivity: BaseViewBindingActivity<ActivityVideoPlayBinding>() {

    /**
     * Each extra is read lazily on first use in initView and is null when the launching intent did
     * not carry it.
     */
    private val title by lazy { intent.getStringExtra(KEY_TITLE) }
    private val videoUrl by lazy { intent.getStringExtra(KEY_VIDEO_URL) }
    private val question by lazy { intent.getStringExtra(KEY_QUESTION) }
    private val topic by lazy { intent.getStringExtra(KEY_TOPIC) }
    private val testPoints by lazy { intent.getStringExtra(KEY_TEST_POINTS) }
    private val parseInfo by lazy { intent.getStringExtra(KEY_PARSE_INFO) }

    /**
     * Pending job that hides the play button; kept so a new touch can cancel it before the
     * countdown restarts.
     */
    private var delayJob: Job? = null

    /**
     * Set by the completion listener and cleared when the user starts playback again, so ON_RESUME
     * does not replay a finished video.
     */
    private var isComplete = false

    /**
     * Set only when the user pauses through the button, as opposed to the ON_PAUSE pause, which
     * leaves it unchanged.
     */
    private var isUserPaused = false

    /**
     * Tracking page created when the activity is constructed; initView logs one event on it.
     */
    private val daPage = TrackingSdk.getInstance().createPage("AIgamepage")

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarHelper.transparent(this)

        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.titleView.text = title
        binding.questionView.text = question
        binding.topicView.text = topic
        // Each section wrapper is hidden when its text is null or blank, so empty sections take no
        // space.
        binding.llTopic.isVisible = !topic.isNullOrBlank()
        binding.testPointsView.text = testPoints
        binding.llTestPoints.isVisible = !testPoints.isNullOrBlank()
        binding.parseInfoView.text = parseInfo
        binding.llParseInfo.isVisible = !parseInfo.isNullOrBlank()


        // The drawable goes through Coil into ActivityBackgroundTarget, which puts the result on
        // the root view's background.
        val request = ImageRequest.Builder(getContext())
            .data(R.drawable.ai_video_bg)
            .placeholder(R.drawable.ai_video_bg)
            .target(ActivityBackgroundTarget(binding))
            .build()

        Coil.imageLoader(request.context).enqueue(request)

        StatusBarHelper.fitLayout(binding.coordinatorLayout, this)

        val settings = PlayerSettings()
        settings.setPlayerType(2)
        binding.videoView.setSettings(settings)
        binding.videoView.setVideoURI(Uri.parse(videoUrl))
        // Playback begins here, before the completion, info and click listeners are attached
        // below.
        binding.videoView.start()
        binding.videoView.setOnCompletionListener {
            isComplete = true
            binding.ivPlayStatus.setImageResource(R.drawable.ic_video_play)
            binding.ivPlayStatus.isVisible = true
            lifecycleScope.launch {
                // Duration is in milliseconds and truncated to whole seconds, e.g. 125400 ms
                // becomes 125 s, shown as "02:05/02:05".
                val duration = withContext(Dispatchers.IO) { formatTime(binding.videoView.duration / 1000) }
                binding.progressText.text = "$duration/$duration"
            }
        }
        // 监听播放状态
        binding.videoView.setOnInfoListener { _, what, _ ->
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // Once the first frame renders, the loading indicator is hidden and the background
                // switches to black, covering the Coil image.
                binding.progressBar.visibility = View.GONE
                binding.root.setBackgroundColor(Color.BLACK)
            }
            // Returns true for every info code, not just the rendering-start case.
            true
        }
        // The pause icon is the initial state because playback was already started above.
        binding.ivPlayStatus.setImageResource(R.drawable.ic_video_pause)
        binding.ivPlayStatus.setOnClickListener {
            // 播放和暂停切换
            if (binding.videoView.isPlaying) {
                binding.videoView.pause()
                isUserPaused = true
                binding.ivPlayStatus.setImageResource(R.drawable.ic_video_play)
            } else {
                binding.videoView.start()
                isComplete = false
                isUserPaused = false
                binding.ivPlayStatus.setImageResource(R.drawable.ic_video_pause)
            }
            binding.ivPlayStatus.isGone = true
        }

        // Returning true consumes every touch on the container. DOWN cancels any pending hide, and
        // UP shows the button and schedules a new hide.
        binding.playerContainer.setOnTouchListener { _, ev ->
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 打断之前的协程
                    delayJob?.cancel()
                }
                MotionEvent.ACTION_UP -> {
                    // 显示播放按钮
                    binding.ivPlayStatus.isVisible = true
                    delayJob = lifecycleScope.launch {
                        delay(3_000)
                        binding.ivPlayStatus.isGone = true
                    }
                }
            }
            true
        }
        // Launched once in lifecycleScope, so the polling loop stops when the activity is
        // destroyed.
        startGetProgress()

        daPage.onEvent("", "sxs_9000045")
    }

    private fun startGetProgress() {
        lifecycleScope.launch {
            while (isActive) {
                // The label updates only while playing, so while paused or after completion it
                // keeps its last value.
                if (binding.videoView.isPlaying) {
                    println(binding.videoView.currentPosition)
                    val currentPosition = withContext(Dispatchers.IO) { formatTime(binding.videoView.currentPosition / 1000) }
                    val duration = withContext(Dispatchers.IO) { formatTime(binding.videoView.duration / 1000) }
                    binding.progressText.text = "$currentPosition/$duration"
                }
                delay(500)
            }
        }
    }

    /**
     * Splits whole seconds into minutes and seconds without capping minutes, e.g. 125 gives
     * "02:05" and 3700 gives "61:40".
     */
    private fun formatTime(seconds: Int): String {
        val minutes = seconds / 60
        val secs = seconds % 60
        return String.format("%02d:%02d", minutes, secs)
    }

    override fun observeLifecycle() {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when(event) {
                Lifecycle.Event.ON_PAUSE -> {
                    // This pause leaves isUserPaused false, so the ON_RESUME check starts playback
                    // again unless the video had finished.
                    binding.videoView.pause()
                }
                Lifecycle.Event.ON_RESUME -> {
                    // Only resume playback if the video has not finished and was not paused by the
                    // user; otherwise returning to the screen would restart it unasked.
                    if (!isComplete && !isUserPaused) binding.videoView.start()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    // Releases the player on destroy.
                    binding.videoView.release(true)
                }
                else -> { }
            }
        })
    }

    override fun inflateBinding(): ActivityVideoPlayBinding {
        return ActivityVideoPlayBinding.inflate(layoutInflater)
    }

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_VIDEO_URL = "key_video_url"
        private const val KEY_QUESTION = "key_question"
        private const val KEY_TOPIC = "key_topic"
        private const val KEY_TEST_POINTS = "key_test_points"
        private const val KEY_PARSE_INFO = "key_parse_info"

        /**
         * Puts each argument under the key that the matching lazy property reads, then starts the
         * activity from the given context.
         */
        @JvmStatic
        fun start(
            context: Context,
            title: String,
            videoUrl: String,
            question: String,
            topic: String,
            testPoints: String,
            parseInfo: String,
        ) {
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_VIDEO_URL, videoUrl)
            intent.putExtra(KEY_QUESTION, question)
            intent.putExtra(KEY_TOPIC, topic)
            intent.putExtra(KEY_TEST_POINTS, testPoints)
            intent.putExtra(KEY_PARSE_INFO, parseInfo)

            context.startActivity(intent)
        }
    }

    /**
     * Overrides only onSuccess, so the root background changes only when Coil delivers a
     * successful result.
     */
    private class ActivityBackgroundTarget(private val binding: ActivityVideoPlayBinding): Target {
        override fun onSuccess(result: Drawable) {
            binding.root.background = result
        }
    }
}
