/*
 * Plays one company video in a fragment: the player from PlayerViewModel is bound to the video
 * view, a cover image is loaded, and a seek bar, play toggle and time label stay in step with
 * playback. initView attaches the player and ties VideoLifecycleObserver to the view lifecycle,
 * while initListener wires the seek bar, touch and click listeners and keeps the seek bar above
 * the system bars. A warning toast about data use has two sources. One is checkWifiWarning, which
 * uses the activity-scoped picViewModel flag to show it once. The other is a network callback,
 * live from onResume to onPause, that fires on validated cellular networks. showControl and
 * resetControls switch control visibility and the ended state shared with the observer.
 */
package com.quavoro.job.ui.company.preview

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.job.R
import com.quavoro.job.databinding.JobFragmentVideoPreviewBinding
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.job.ui.company.VideoLifecycleObserver
import com.quavoro.job.util.Utils
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VideoPreFragment : BaseViewBindingFragment<JobFragmentVideoPreviewBinding>(), SeekBar.OnSeekBarChangeListener {
    private val picViewModel: CompanyPicVideoPreviewViewModel by activityViewModels()

    val playerViewModel: PlayerViewModel by viewModels()

    /**
     * Built on first access from the same player the fragment uses, so the observer and the
     * fragment always drive one player instance.
     */
    val lifecycleObserver: VideoLifecycleObserver by lazy(LazyThreadSafetyMode.NONE) {
        VideoLifecycleObserver(this, playerViewModel.player)
    }

    /**
     * Null when the argument is missing or of another type; then no cover image is loaded and
     * startVodPlay receives a null url.
     */
    private val environment by lazy(LazyThreadSafetyMode.NONE) { arguments?.getSerializable("KEY_MEDIA") as? CompanyInfoResponse.VipInfo.Environment }

    private var hideControlJob: Job? = null

    override fun initListener() {
        binding.seekBar.setOnSeekBarChangeListener(this)
        val layoutParams = binding.seekBar.layoutParams as? ViewGroup.MarginLayoutParams
        // Keeps the seek bar's original bottom margin (0 without margin params) so every inset
        // pass adds to this base instead of stacking on an earlier result.
        val rightMargin = layoutParams?.bottomMargin ?: 0
        val initView = binding.seekBar
        // rootWindowInsets is null until the view is attached to a window.
        if (initView.rootWindowInsets != null) {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(initView.rootWindowInsets)
                .getInsets(
                    WindowInsetsCompat.Type.statusBars() or
                            WindowInsetsCompat.Type.navigationBars() or
                            WindowInsetsCompat.Type.captionBar()
                )
            val params = initView.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = insets.bottom + rightMargin
            initView.layoutParams = params
        } else {
            // Window insets are not attached yet, apply them once the view is laid out
            initView.post(object : Runnable {
                override fun run() {
                    val v = initView
                    // If the view is still unattached after the post, nothing is applied here; the
                    // insets listener below covers later dispatches.
                    if (v.rootWindowInsets == null) {
                        return
                    }
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(v.rootWindowInsets)
                        .getInsets(
                            WindowInsetsCompat.Type.statusBars() or
                                    WindowInsetsCompat.Type.navigationBars() or
                                    WindowInsetsCompat.Type.captionBar()
                        )
                    val params = v.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = insets.bottom + rightMargin
                    v.layoutParams = params
                }
            })
        }
        // Runs on each insets dispatch, e.g. a base margin of 16 px and a 48 px navigation bar
        // give 64 px; the insets are returned unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(initView) { v, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.statusBars() or
                        WindowInsetsCompat.Type.navigationBars() or
                        WindowInsetsCompat.Type.captionBar()
            )
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = insets.bottom + rightMargin
            v.layoutParams = params
            windowInsets
        }
        // Each listener gets this fragment so it can call back into startPlayback, showControl and
        // resetControls.
        lifecycleObserver.player.setVodListener(VideoPlayListener(this))
        binding.videoView.setOnTouchListener(VideoPreTouchListener(this))
        binding.secondImage.onClick(VideoPlayToggleListener(this))
    }

    override fun initView(bundle: Bundle?) {
        // Stops layout transitions in the root from also animating its parent containers.
        binding.rootLayout.layoutTransition.apply {
            setAnimateParentHierarchy(false)
        }
        playerViewModel.player.setPlayerView(binding.videoView)
        if (!environment?.image.isNullOrEmpty()) {
            val imageView = binding.firstImage
            val url = environment?.image
            // Layout param sizes are passed as they are, so MATCH_PARENT or WRAP_CONTENT arrive as
            // their negative constants, and a missing params object gives 0.
            val width = imageView.layoutParams?.width ?: 0
            val height = imageView.layoutParams?.height ?: 0
            val imageLoader: ImageLoader = SingletonImageLoader.get(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(buildOssUrl(width, height, url))
                .target(imageView)
                .build()
            imageLoader.enqueue(request)
        }
        // Observing the view lifecycle rather than the fragment's makes the observer follow view
        // creation and destruction.
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        showControl()
    }

    fun startPlayback() {
        playerViewModel.player.startVodPlay(environment?.url)
        checkWifiWarning()
    }

    fun checkWifiWarning() {
        // The toast shows only while picViewModel.isVideo is false; setting it true suppresses
        // later warnings from any fragment sharing that activity view model.
        if (!Utils.isNetworkAvailable(requireContext())) {
            if (picViewModel.isVideo) return
            picViewModel.isVideo = true
            requireContext().showToast("非WIFI环境，请注意流量消耗")
        }
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // Requires both a validated connection and cellular transport, so an unvalidated or
            // Wi-Fi network shows nothing.
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            ) {
                // context may be null if the fragment is detached, in which case no toast appears.
                context?.showToast("非WIFI环境，请注意流量消耗")
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): JobFragmentVideoPreviewBinding {
        return JobFragmentVideoPreviewBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // registerDefaultNetworkCallback needs API 24; onPause uses the same check so registration
        // and unregistration always pair up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.unregisterNetworkCallback(networkCallback)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress is treated as milliseconds and the label updates on every change, whether from
        // the user or set in code.
        binding.secondText.text = formatTime(progress.toLong())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Seek bar values are milliseconds and seek takes seconds, e.g. 90500 becomes 90.5. At or past
     * max it first seeks to the end and resumes, then still seeks to progress below.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val progress = seekBar.progress
        val max = seekBar.max
        if (progress >= max) {
            playerViewModel.player.seek(max / 1000f)
            playerViewModel.player.resume()
        }
        playerViewModel.player.seek(progress / 1000f)
        // After playback has ended, dragging restarts it and re-enables automatic resume in the
        // observer.
        if (playerViewModel.isEnded) {
            playerViewModel.isEnded = false
            lifecycleObserver.autoResume = true
            playerViewModel.player.resume()
        }
    }

    fun showControl() {
        binding.secondImage.visibility = View.VISIBLE
        binding.group.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        // Cancelling first keeps at most one hide timer; when playback has ended no timer starts,
        // so controls stay visible.
        hideControlJob?.cancel()
        if (!playerViewModel.isEnded) {
            // lifecycleScope is the fragment's scope, so the pending hide is cancelled when the
            // fragment is destroyed.
            hideControlJob = lifecycleScope.launch {
                hideControlsAfterDelay()
            }
        }
    }

    fun resetControls() {
        // The seek bar rewinds to 0 only when restarting after the end.
        if (playerViewModel.isEnded) {
            binding.seekBar.progress = 0
        }
        binding.secondImage.setImageResource(R.drawable.job_ic_video_pause_second)
        binding.progressBar.visibility = View.GONE
        playerViewModel.isEnded = false
        lifecycleObserver.autoResume = true
        binding.firstImage.visibility = View.GONE
    }

    companion object {

        fun formatTime(millis: Long): String {
            // Whole seconds are truncated and minutes are not capped, e.g. 125999 ms gives 125 s,
            // shown as 02:05, and 6000000 ms gives 100:00.
            val seconds = millis / 1000
            val interval = 60
            val minute = seconds / interval
            val second = seconds % interval

            val formatTime = buildString {
                if (minute < 10) {
                    append("0")
                }
                append(minute)
                append(":")
                if (second < 10) {
                    append("0")
                }
                append(second)
            }
            return formatTime
        }
    }
}
