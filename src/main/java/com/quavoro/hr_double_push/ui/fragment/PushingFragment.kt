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
import androidx.viewbinding.ViewBinding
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
import com.quavoro.hr_double_push.BuildConfig
import com.quavoro.hr_double_push.R
import com.quavoro.hr_double_push.databinding.HrPushFragmentPushingBinding
import com.quavoro.hr_double_push.ui.activity.PushFlowActivity
import com.quavoro.hr_double_push.ui.fragment.adapter.MeetingMsgAdapter
import com.quavoro.hr_double_push.ui.viewmodel.PushFlowViewModel
import com.quavoro.hr_double_push.ui.viewmodel.PushingViewModel
import com.quavoro.hr_double_push.util.registerNetworkStateListener
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PushingFragment : BasePushStateFragment<HrPushFragmentPushingBinding>() {

    private val pushFlowViewModel: PushFlowViewModel by activityViewModels()
    private val pushingViewModel: PushingViewModel by viewModels()

    private var autoScroll = true

    private val rvScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // Dragging clears autoScroll, and only scrollToBottom sets it back, so after
                    // the user drags, the list stays where they left it.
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

    private val meetingMsgAdapter by lazy {
        MeetingMsgAdapter(onClickObject = {
            when (it) {
                is MeetingMsgAdapter.ClickObject.Url -> showMessage("直播中，无法跳转页面")
                is MeetingMsgAdapter.ClickObject.Image -> {
                    ImagePreviewDialog(requireContext(), it.url).show()
                }
            }
        })
    }

    private val helper by lazy {
        QuickAdapterHelper.Builder(meetingMsgAdapter)
            .setLeadingLoadStateAdapter(object : LeadingLoadStateAdapter.OnLeadingListener {
                override fun onLoad() {
                    // The leading load-state adapter calls this with false. onResume calls loadMsg
                    // with true.
                    pushingViewModel.loadMsg(false)
                }
            })
            .build()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
    ): ViewBinding {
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
        binding.root.setPadding(0, statusHeight + binding.dpToPx(12), 0, navigationBarHeight)
        binding.messageList.apply {
            adapter = helper.adapter
            addItemDecoration(MeetingMsgAdapter.SimpleItemDecoration())
            // Posted so the scroll runs after the list has been laid out.
            post {
                scrollToBottom()
            }
        }
        pushFlowViewModel.pushInfoLiveData.observe(viewLifecycleOwner) {
            binding.apply {
                liveName.text = it.meetingTopic
            }
        }
        binding.micImage.onClick {
            // White tint means the mic is live, red means it is muted.
            if (pushingViewModel.isMuted) {
                pushingViewModel.isMuted = false
                binding.micImage.imageTintList = resources.getColorStateList(R.color.hr_push_white, null)
                pushVideoView().unMutePush()
            } else {
                pushingViewModel.isMuted = true
                binding.micImage.imageTintList = resources.getColorStateList(R.color.hr_push_color_red, null)
                pushVideoView().mutePush()
            }
        }
        binding.closeImage.onClick {
            showCustomDialog2Buttons(
                "确定要结束直播吗？",
                "关闭后会通知选手结束拉流，该操作无法重新开始",
                "暂不结束",
                "结束",
                onNegativeCallback = {

                },
                onPositiveCallback = {
                    pushingViewModel.closeLive()
                },
            )
        }
        binding.flipImage.onClick {
            pushingViewModel.flipCamera()
        }
        binding.anchorAvatar.onClick {
            showSenderInfoDialog("主播", "您正在进行直播界面\n主播信息与此界面展示的信息一致")
        }
        binding.userGroup.onClick {
            showCustomDialog1Button("APP内用户是否使用流畅？", "取消", onPositiveCallback = {
                pushFlowViewModel.pauseLive()
                pushVideoView().pusher.stopPush()
                pushingViewModel.showAccessDialog(childFragmentManager)
            })
        }
        HrUserManagerService.instance?.getHrLoginUserInfo()?.let { userInfo ->
            val targetWidth = binding.guestAvatar.layoutParams?.width ?: 0
            val targetHeight = binding.guestAvatar.layoutParams?.height ?: 0
            val imageLoader = binding.guestAvatar.context.imageLoader
            val request = ImageRequest.Builder(binding.guestAvatar.context).apply {
                data(buildOssUrl(targetWidth, targetHeight, userInfo.companyLogo))
                target(binding.guestAvatar)
            }.build()
            imageLoader.enqueue(request)
        }
        val connectivityManager = hostContext().getSystemService(ConnectivityManager::class.java)
// 使用新API获取网络能力
        val isWifi = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI) == true
        if (!isWifi) {
            showMessage("当前正在使用移动网络进行直播")
        }
    }

    override fun initListener() {
        registerNetworkStateListener { network -> }

        pushVideoView().errorLiveData.observe(viewLifecycleOwner) {
            showMessage("推流失败")
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The camera, microphone and push are stopped before switching screens, so nothing
            // keeps streaming once the snapshot has arrived.
            pushVideoView().snapshotFlow.collectLatest { bitmap ->
                pushVideoView().pusher.apply {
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
        pushingViewModel.liveUserStats.observe(viewLifecycleOwner) {
            it?.let {
                val bean = it.data
                // Viewers with "0" count as internal and "1" as external. Any other value is
                // counted in neither. If data is null, both texts keep their old values.
                bean?.filter { it.isBellevueBroadcastPlatform == "0" }?.let {
                    binding.leftTips.tipsText = "${it.size}人在内网观看"
                }
                bean?.filter { it.isBellevueBroadcastPlatform == "1" }?.let {
                    binding.rightTips.tipsText = "${it.size}人在外网观看"
                }
            }
        }
        pushingViewModel.enterRoomEvent.observe(this) {
            showMessage(if (it.status) "进场成功" else "进场失败")
        }
        pushingViewModel.deliverInfoEvent.observe(this) {
            showMessage(if (it.isSuccess) "发送成功" else "发送失败")
        }
        pushingViewModel.roomStatusEvent.observe(this) {
            // Only status -1 produces a message.
            if (it == -1) {
                showMessage("结束成功")
            }
        }
        pushingViewModel.toastEvent.observe(this) {
            // Raw error text is shown only in debug builds. Release builds show a generic message.
            if (BuildConfig.DEBUG) {
                showMessage(it)
            } else {
                showMessage("功能异常，请稍后重试")
            }
        }
        pushingViewModel.msgList.observe(this) {
            meetingMsgAdapter.submitList(it)
        }
        pushingViewModel.loadState.observe(viewLifecycleOwner) {
            // Only NotLoading, Loading and Error are passed to the helper. Any other state is
            // ignored.
            when(it) {
                is LoadState.NotLoading -> helper.leadingLoadState = it
                is LoadState.Loading -> helper.leadingLoadState = it
                is LoadState.Error -> {
                    showMessage("加载失败")
                    helper.leadingLoadState = it
                }
                else -> {}
            }
        }
    }

    /**
     * 滚动到底部
     */
    private fun scrollToBottom() {
        // An empty list is skipped, because itemCount - 1 would be -1.
        if (meetingMsgAdapter.itemCount > 0) {
            autoScroll = true
            binding.messageList.smoothScrollToPosition(meetingMsgAdapter.itemCount - 1)
        }
    }

    /**
     * The snapshot result is sent before the switch result, and only when a bitmap exists. The
     * live-complete screen receives "switchFragment" either way.
     */
    private fun switchToLiveComplete(bitmap: Bitmap?) {
        if (bitmap != null) {
            val bundle = Bundle()
            bundle.putParcelable("bitmap", bitmap)
            parentFragmentManager.setFragmentResult("snapshot", bundle)
        }
        val bundle = Bundle()
        bundle.putString("fragmentName", LiveCompleteFragment::class.qualifiedName)
        parentFragmentManager.setFragmentResult("switchFragment", bundle)
    }

    override fun onPause() {
        super.onPause()
        // The scroll listener is removed here and added back in onResume, so it is never
        // registered twice.
        binding.messageList.removeOnScrollListener(rvScrollListener)
        // Going to the background pauses the live, stops stats polling and the pusher, and pauses
        // the timer. onResume reverses each of these steps.
        pushingViewModel.pauseLive()
        pushingViewModel.stopStatsPolling()
        pushVideoView().pusher.apply {
            stopCamera()
            stopMicrophone()
            stopPush()
        }
        pushingViewModel.timer.value.isPaused.set(true)
    }

    override fun onResume() {
        super.onResume()
        pushingViewModel.resumeLive()
        pushingViewModel.startStatsPolling()
        pushingViewModel.loadMsg(true)
        pushFlowViewModel.pushInfoLiveData.value?.let {
            DAHelper.addEvent(
                "sxh", "sxh_page", "hr_1000033", it.selectId.toString(),
                null, null, null, null, it.id.toString()
            )
        }
        binding.messageList.addOnScrollListener(rvScrollListener)
        val videoView = pushVideoView()
        val pusher = videoView.pusher
        // A push is started only when isPushing() is not 1, so resuming does not restart a push
        // that is already running. Any non-zero return from startPush is treated as failure.
        if (pusher.isPushing() != 1) {
            val ret = pusher.startPush(videoView.pushUrl)
            if(ret != 0) {
                application.showToast("推流失败")
            }
        }
        // accumulatedTime is increased by elapsedTime before startTime moves to now and the pause
        // flag clears. Keep this order when changing the timer.
        val timer = pushingViewModel.timer.value
        timer.accumulatedTime += timer.elapsedTime
        timer.startTime = SystemClock.elapsedRealtime()
        timer.isPaused.set(false)
    }

    override fun onStart() {
        super.onStart()
        pushingViewModel.timer.value.start()
    }

    override fun onStop() {
        super.onStop()
        // The current timer text is copied into the shared view model before the timer job is
        // cancelled.
        pushFlowViewModel.message = pushingViewModel.timerText.value
        pushingViewModel.timer.value.job?.cancel()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
