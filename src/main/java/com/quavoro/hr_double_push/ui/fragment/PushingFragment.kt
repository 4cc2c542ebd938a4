/*
 * Runs the live-push screen: a live message list, mute, flip, close and audience controls, an
 * elapsed-time label and a mobile-network warning. Most view-model events go to
 * PushingFragmentCallback, tagged with a numeric code. The activity-scoped PushFlowViewModel
 * supplies the ids that build PushingViewModel and receives the final timer text on stop. onResume
 * restarts pushing, reloads messages, resumes the timer and attaches the scroll listener; onPause
 * stops the pusher, pauses the timer and detaches the listener. A snapshot from the video view
 * ends the stream and asks the parent, through fragment results, to switch to LiveComplete.
 */
package com.quavoro.hr_double_push.ui.fragment

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.view.dialog.ImagePreviewDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.hr_double_push.R
import com.quavoro.hr_double_push.databinding.HrPushFragmentPushingBinding
import com.quavoro.hr_double_push.ui.activity.PushFlowActivity
import com.quavoro.hr_double_push.ui.fragment.adapter.MeetingMsgAdapter
import com.quavoro.hr_double_push.ui.viewmodel.PushFlowViewModel
import com.quavoro.hr_double_push.ui.viewmodel.PushingViewModel
import com.quavoro.hr_double_push.ui.viewmodel.PushingViewModelFactory
import com.quavoro.hr_double_push.util.registerNetworkStateListener
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PushingFragment : BasePushStateFragment<HrPushFragmentPushingBinding>() {

    /**
     * Shared with the hosting activity, so push info and the final timer text outlive this
     * fragment.
     */
    val pushFlowViewModel: PushFlowViewModel by activityViewModels()

    /** The live id the push flow hands over as "key_id"; -1 when it is absent. */
    val cid by lazy(LazyThreadSafetyMode.NONE) { arguments?.getLong("key_id", -1L) ?: -1L }

    private val pushingViewModel: PushingViewModel by viewModels {
        // The view model gets the fair's id, the live id and the room number, in that order.
        val pushInfo = pushFlowViewModel.pushInfoLiveData.value
        // pushInfo is read once, when the view model is first accessed; a null value yields id 0
        // and an empty room number.
        PushingViewModelFactory(pushInfo?.selectId ?: 0L, cid, pushInfo?.roomNo ?: "")
    }

    /**
     * Cleared when the user drags the list and set again by scrollToBottom, so new messages only
     * follow the bottom while the user has not scrolled away.
     */
    var autoScroll = true

    /**
     * Kept on the fragment so onResume can keep the microphone off after the camera and microphone
     * restart.
     */
    private var isMuted = false

    private val rvScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // Only scrolls when the list can still move down, so an idle list already at
                    // the bottom is left alone.
                    if (autoScroll && binding.messageList.canScrollVertically(1)) {
                        scrollToBottom()
                    }
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    autoScroll = false
                }
            }
        }
    }

    val meetingMsgAdapter by lazy {
        // Links show a toast instead of navigating while live, images open a preview dialog, and
        // any other click type is ignored.
        MeetingMsgAdapter(onClickObject = {
            when (it) {
                is MeetingMsgAdapter.ClickObject.Url -> requireContext().showToast("直播中，无法跳转页面")
                is MeetingMsgAdapter.ClickObject.Image -> {
                    ImagePreviewDialog(requireContext(), it.url).show()
                }
                else -> {}
            }
        })
    }

    /**
     * Wraps the message adapter with a leading load-state adapter, so reaching the top of the list
     * calls loadMsg(false) to fetch more messages.
     */
    val quickAdapterHelperLazy = lazy(LazyThreadSafetyMode.NONE) {
        QuickAdapterHelper.Builder(meetingMsgAdapter)
            .setLeadingLoadStateAdapter(object : LeadingLoadStateAdapter.OnLeadingListener {
                override fun onLoad() {
                    pushingViewModel.loadMsg(false)
                }
            })
            .build()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): HrPushFragmentPushingBinding {
        return HrPushFragmentPushingBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // 设置页面padding
        val statusHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (activity as PushFlowActivity).windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
        } else {
            val resourceId: Int = (activity as PushFlowActivity).resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) (activity as PushFlowActivity).resources.getDimensionPixelSize(resourceId) else 0
        }
        val navigationBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (activity as PushFlowActivity).windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
        } else {
            val resources = (activity as PushFlowActivity).resources
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId != 0) resources.getDimensionPixelSize(resourceId) else 0
        }
        // The top padding is the status bar height plus 12dp, and the bottom padding is the
        // navigation bar height.
        binding.root.setPadding(0, statusHeight + dpToPx(12), 0, navigationBarHeight)
        binding.messageList.apply {
            adapter = quickAdapterHelperLazy.value.adapter
            addItemDecoration(MeetingMsgAdapter.SimpleItemDecoration())
            // Posted so the scroll runs after the first layout pass; with no items yet,
            // scrollToBottom does nothing.
            post {
                scrollToBottom()
            }
        }
        binding.micImage.onClick {
            // The tint shows the state: red while muted, white while the microphone is live.
            if (isMuted) {
                isMuted = false
                binding.micImage.imageTintList = resources.getColorStateList(R.color.hr_push_white, null)
                videoView.pusher.startMicrophone()
            } else {
                isMuted = true
                binding.micImage.imageTintList = resources.getColorStateList(R.color.hr_push_color_red, null)
                videoView.pusher.stopMicrophone()
            }
        }
        binding.closeImage.onClick(PushingFragmentCallback(this, 10))
        binding.flipImage.onClick(PushingFragmentCallback(this, 7))
        binding.userGroup.onClick(PushingFragmentCallback(this, 11))
        // Loads the login user's company logo into the guest avatar, sized by its layout params,
        // or 0 when the view has no params.
        HrUserManagerService.getInstance()?.getHrLoginUserInfo()?.let { userInfo ->
            val targetWidth = binding.guestAvatar.layoutParams?.width ?: 0
            val targetHeight = binding.guestAvatar.layoutParams?.height ?: 0
            val imageLoader = binding.guestAvatar.context.imageLoader
            val request = ImageRequest.Builder(binding.guestAvatar.context).apply {
                data(buildOssUrl(targetWidth, targetHeight, userInfo.companyLogo))
                target(binding.guestAvatar)
            }.build()
            imageLoader.enqueue(request)
        }
        val connectivityManager = requireContext().getSystemService(ConnectivityManager::class.java)
// 使用新API获取网络能力
        val isWifi = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI) == true
        if (!isWifi) {
            requireContext().showToast("当前正在使用移动网络进行直播")
        }
    }

    override fun initListener() {
        registerNetworkStateListener { network -> }

        videoView.getErrorLiveData().observe(viewLifecycleOwner) {
            PushingFragmentCallback(this, 12).invoke(it)
        }
        // Each snapshot fully stops the pusher before asking the parent to switch screens.
        viewLifecycleOwner.lifecycleScope.launch {
            videoView.getSnapshotFlow().collectLatest { bitmap ->
                videoView.pusher.apply {
                    stopCamera()
                    stopMicrophone()
                    stopPush()
                }
                switchToLiveComplete(bitmap)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            pushingViewModel.timerText.collectLatest {
                binding.durationText.text = it
            }
        }
        // Both stats sources feed the same callback code, so either one updates the same view.
        pushingViewModel.liveUserStats.observe(viewLifecycleOwner) {
            PushingFragmentCallback(this, 2).invoke(it)
        }
        pushingViewModel.userStatsLiveData.observe(viewLifecycleOwner) {
            PushingFragmentCallback(this, 2).invoke(it)
        }
        pushingViewModel.enterRoomEvent.observe(viewLifecycleOwner) {
            PushingFragmentCallback(this, 0).invoke(it)
        }
        pushingViewModel.deliverInfoEvent.observe(viewLifecycleOwner) {
            PushingFragmentCallback(this, 1).invoke(it)
        }
        pushingViewModel.meetingMsgLiveData.observe(viewLifecycleOwner) {
            PushingFragmentCallback(this, 3).invoke(it)
        }
        pushingViewModel.msgList.observe(viewLifecycleOwner) {
            PushingFragmentCallback(this, 4).invoke(it)
        }
        pushingViewModel.loadState.observe(viewLifecycleOwner) {
            PushingFragmentCallback(this, 5).invoke(it)
        }
    }

    /**
     * 滚动到底部
     */
    fun scrollToBottom() {
        // On an empty list autoScroll is left as it is, because there is no position to scroll to.
        if (meetingMsgAdapter.itemCount > 0) {
            autoScroll = true
            binding.messageList.smoothScrollToPosition(meetingMsgAdapter.itemCount - 1)
        }
    }

    fun switchToLiveComplete(bitmap: Bitmap?) {
        // The snapshot result is set before the switch request, so a parent listening for both has
        // the bitmap when it swaps fragments; without a bitmap only the switch is sent.
        if (bitmap != null) {
            val bundle = Bundle()
            bundle.putParcelable("bitmap", bitmap)
            parentFragmentManager.setFragmentResult("snapshot", bundle)
        }
        val bundle = Bundle()
        bundle.putString("fragmentName", LiveCompleteFragment::class.simpleName)
        parentFragmentManager.setFragmentResult("switchFragment", bundle)
    }

    override fun onPause() {
        super.onPause()
        // Removed here and added in onResume, so the listener is attached only once while the
        // fragment is resumed.
        binding.messageList.removeOnScrollListener(rvScrollListener)
        videoView.pusher.apply {
            stopCamera()
            stopMicrophone()
            stopPush()
        }
        // Pausing the timer here keeps the elapsed-time label from advancing while the fragment is
        // not in front.
        pushingViewModel.timer.paused.set(true)
    }

    override fun onResume() {
        super.onResume()
        // Reloads messages with true on every resume, unlike the top-of-list load, which passes
        // false.
        pushingViewModel.loadMsg(true)
        pushFlowViewModel.pushInfoLiveData.value?.let {
            DAHelper.addEvent(
                "sxh", "sxh_page", "hr_1000033", it.selectId.toString(),
                extValue = it.id.toString()
            )
        }
        binding.messageList.addOnScrollListener(rvScrollListener)
        val videoView = videoView
        val pusher = videoView.pusher
        // The activity's onResume has already restarted the camera and microphone; a muted
        // microphone stays off.
        if (isMuted) {
            pusher.stopMicrophone()
        }
        // Push is restarted only when isPushing() does not return 1; a non-zero return from
        // startPush shows a failure toast.
        if (pusher.isPushing() != 1) {
            val ret = pusher.startPush(videoView.pushUrl)
            if(ret != 0) {
                application.showToast("推流失败")
            }
        }
        val timer = pushingViewModel.timer
        // The seconds counted before the pause are banked before startTime is reset, so the new
        // interval starts from zero without losing the earlier total.
        timer.accumulatedSeconds += timer.elapsedSeconds
        timer.startTime = SystemClock.elapsedRealtime()
        timer.paused.set(false)
    }

    override fun onStart() {
        super.onStart()
        pushingViewModel.timer.start()
    }

    override fun onStop() {
        super.onStop()
        // Stores the current timer text in the shared view model so it is still there after this
        // fragment stops.
        pushFlowViewModel.message = pushingViewModel.timerText.value
        // The seconds so far are banked here, because onStart's timer start clears the elapsed
        // count that onResume adds.
        pushingViewModel.timer.accumulatedSeconds += pushingViewModel.timer.elapsedSeconds
        // Cancelling the job stops the timer's ticking until onStart starts it again.
        pushingViewModel.timer.job?.cancel()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
