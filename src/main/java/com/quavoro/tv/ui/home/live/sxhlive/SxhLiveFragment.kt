/*
 * Shows one live room as a home-page preview: a video view playing the room's FLV stream, its
 * cover and title, and a message list fed by SxhLiveFVM. The arguments supply the room and a
 * fake-page flag, and a fake page builds its views but observes no view-model data. View-model
 * events bind the current room, switch to a new room after a delay, restart or stop playback and
 * refresh messages. Stream status callbacks reveal the live view or ask for another room. onResume
 * starts the countdown, the status listener, playback and a message load, and onPause undoes the
 * first three.
 */
package com.quavoro.tv.ui.home.live.sxhlive

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.chad.library.adapter4.QuickAdapterHelper
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.view.setViewHeight
import com.quavoro.tv.databinding.TvFragmentSxhLiveBinding
import com.quavoro.tv.model.LiveRoomInfo
import com.quavoro.tv.ui.home.live.BasePreviewFragment
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter
import com.quavoro.tv.ui.sxhbase.adapter.truncateWithEllipsis
import com.quavoro.tv.ui.sxhlive.view.SxhLiveVideoView
import com.xiaojinzi.component.impl.Router

class SxhLiveFragment : BasePreviewFragment<TvFragmentSxhLiveBinding>() {

    /**
     * This is null when the arguments hold no room under key_live_data; newInstance always puts
     * one there.
     */
    private val roomInfo by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getParcelable<LiveRoomInfo>("key_live_data")
    }
    /**
     * Defaults to false when the flag is absent.
     */
    private val isFakePage by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean("key_live_fake_page")
    }

    /**
     * The factory reads roomInfo, so the arguments must already be set when viewModel is first
     * touched.
     */
    internal val viewModel by viewModels<SxhLiveFVM>(factoryProducer = {
        viewModelFactory { initializer { SxhLiveFVM(roomInfo) } }
    })

    private val msgAdapter by lazy(LazyThreadSafetyMode.NONE) { MeetingMsgAdapter(false) {} }

    /**
     * Holds the most recently posted room switch so that onDestroyView can remove it before the
     * view goes away.
     */
    private var pendingRoomRunnable: Runnable? = null

    // 直播状态变化回调
    private val onListener: (SxhLiveVideoView.LiveStreamStatus) -> Unit = { status ->
        when (status) {
            // A normally playing stream ends the countdown and reveals the title bar and message
            // list over the preview layer.
            SxhLiveVideoView.LiveStreamStatus.Normal -> {
                viewModel.cancelCountDown()
                showLiveView()
            }

            // On a pull failure the view model is asked to query another live; every other status
            // is ignored.
            SxhLiveVideoView.LiveStreamStatus.PullFail -> {
                viewModel.queryOtherLive()
            }

            else -> {}
        }
    }

    /**
     * Adds a leading load-state adapter in front of msgAdapter, so a load request at the start of
     * the list reaches HelperLeadingListener.
     */
    private val helper by lazy(LazyThreadSafetyMode.NONE) {
        QuickAdapterHelper.Builder(msgAdapter)
            .setLeadingLoadStateAdapter(HelperLeadingListener(this))
            .build()
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): TvFragmentSxhLiveBinding {
        return TvFragmentSxhLiveBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 状态栏高度
        val activity = requireActivity()
        // On API 30 and up the top status-bar inset comes from the current window metrics. Older
        // versions read the system status_bar_height dimen, which gives 0 when that resource is
        // not found.
        val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.windowInsets
                .getInsets(WindowInsets.Type.statusBars()).top
        } else {
            val identifier = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) activity.resources.getDimensionPixelSize(identifier) else 0
        }
        binding.space.setViewHeight(statusBarHeight)
        // The player belongs to the view model and is attached to the video view each time the
        // view is built.
        binding.sxhLiveVideoView.attachPlayer(viewModel.player)
        binding.imRecycleView.apply {
            adapter = helper.adapter
            addItemDecoration(MeetingMsgAdapter.SimpleItemDecoration())
        }
        // Every data-stream change on the video view tries to scroll the list to its newest
        // message.
        binding.sxhLiveVideoView.setOnDataStreamChangedListener { scrollToLatestMessage() }
    }

    override fun getPreviewPair(): Pair<String, Boolean> =
        Pair(roomInfo?.bizId.orEmpty(), isFakePage)

    override fun initListener() {
        super.initListener()
        // A fake page stops here, so no room is bound, no room switch is scheduled and no messages
        // are shown.
        if (isFakePage) return
        bindViewModel(viewModel)
        // the room's pinned lines came with a refresh of its messages (loadMsg(true)): the room is entered
        viewModel.enterDetailEvent.observe(viewLifecycleOwner, Observer {
            // 显示与播放
            refreshRoomInfo()
            // 取消倒计时
            viewModel.cancelCountDown()
        })
        // A null room is dropped. A non-null room is switched to 1000 ms later, through
        // PostDelayedRunnable.
        viewModel.roomInfoLiveData.observe(viewLifecycleOwner, Observer { room ->
            // 延迟切换到新的直播间
            binding.root.postDelayed(PostDelayedRunnable(this, room ?: return@Observer).also { pendingRoomRunnable = it }, 1000L)
        })
        viewModel.liveState.observe(viewLifecycleOwner, Observer {
            // 播放
            updatePlayback()
        })
        viewModel.getLiveData().observe(viewLifecycleOwner, Observer {
        })
        /** 接收直播消息*/
        viewModel.msgListLiveData.observe(viewLifecycleOwner, Observer {
            msgAdapter.submitList(it.messages)
        })
        viewModel.messages.observe(viewLifecycleOwner, Observer {
            scrollToLatestMessage()
        })
    }

    private fun showLiveView() {
        binding.previewLiveStatusBinding.root.visibility = View.GONE
        binding.shapeLinearLayout.visibility = View.VISIBLE
        binding.imRecycleView.visibility = View.VISIBLE
    }

    fun refreshRoomInfo() {
        viewModel.liveRoomInfo?.let { bindRoomInfo(it) }
    }

    internal fun bindRoomInfo(roomInfo: LiveRoomInfo) {
        binding.view.onClick {
            // An empty bizId only shows a toast. Any other bizId must parse as a Long, because
            // toLong throws on anything else.
            if (roomInfo.bizId.isEmpty()) {
                Toast.makeText(requireContext(), "回放暂未生成", Toast.LENGTH_SHORT).show()
            } else {
                Router.with(requireContext()).host("live").path("double_select_live/live")
                    .putLong("id", roomInfo.bizId.toLong()).forward()
            }
        }
        binding.previewLiveStatusBinding.coverImage.loadOssImage(coverUrl = roomInfo.bigImgUrl)
        binding.roundImageView.loadOssImage(coverUrl = roomInfo.bigImgUrl)
        binding.appCompatTextView.text = roomInfo.bizTitle.truncateWithEllipsis(3)
        // The same FLV URL is handed to the view as its live data and then played.
        val url = roomInfo.pullStreamUrl.flvUrl
        binding.sxhLiveVideoView.setLiveData(url)
        binding.sxhLiveVideoView.play(url, true)
        binding.previewLiveStatusBinding.titleText.text = roomInfo.bizTitle.truncateWithEllipsis(3)
    }

    // 按控件尺寸加载 OSS 图片
    private fun ImageView.loadOssImage(coverUrl: String) {
        // The sizes come straight from the layout params, so MATCH_PARENT (-1) or WRAP_CONTENT
        // (-2) reach buildOssUrl as negative numbers, and missing params give 0.
        val width = layoutParams?.width ?: 0
        val height = layoutParams?.height ?: 0
        val loader = context.imageLoader
        val request = ImageRequest.Builder(context)
            .data(buildOssUrl(width, height, coverUrl))
            .target(this)
            .build()
        // The request runs asynchronously, and the image is set on this view when it finishes.
        loader.enqueue(request)
    }

    private fun updatePlayback() {
        // A stream that broke off (pull failure) is started again too; a page that never played stays stopped.
        if (binding.sxhLiveVideoView.isPlaying || binding.sxhLiveVideoView.isPullFailed()) {
            // When the view model holds no room, nothing is replayed.
            viewModel.liveRoomInfo?.let {
                binding.sxhLiveVideoView.play(it.pullStreamUrl.flvUrl, true)
            }
        } else {
            binding.sxhLiveVideoView.stopPlay()
        }
    }

    private fun scrollToLatestMessage() {
        // Scrolls only when there are messages, the user is not dragging or flinging, and the page
        // is resumed. For example, 12 items scroll to position 11.
        if (msgAdapter.itemCount > 0 && binding.imRecycleView.scrollState == RecyclerView.SCROLL_STATE_IDLE && isResumed) {
            binding.imRecycleView.smoothScrollToPosition(msgAdapter.itemCount - 1)
        }
    }

    override fun onDestroyView() {
        // The pending room switch is removed so that PostDelayedRunnable cannot touch this view's
        // binding after it is destroyed.
        binding.sxhLiveVideoView.release()
        pendingRoomRunnable?.let { binding.root.removeCallbacks(it) }
        pendingRoomRunnable = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The countdown, playback and status listener are stopped here, and onResume sets all
        // three up again.
        viewModel.cancelCountDown()
        binding.sxhLiveVideoView.pause()
        binding.sxhLiveVideoView.removeLiveStatusListener()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startCountDown()
        // The status listener is set before updatePlayback, so the status of the restarted stream
        // reaches onListener.
        binding.sxhLiveVideoView.setOnLiveStreamStatusListener(onListener)
        updatePlayback()
        viewModel.loadMsg(true)

        // An analytics event is logged on every resume, with the room's bizId as contentId, or an
        // empty one when there is no room.
        DAHelper.addEvent(
            pageName = "guide_page",
            eventType = "sxh_guide",
            eventId = "hall_1000007",
            contentId = roomInfo?.bizId.orEmpty(),
            extValue = "直播"
        )
    }

    companion object {
        /**
         * Stores the room and the fake flag under the keys that roomInfo and isFakePage read.
         */
        fun newInstance(liveData: LiveRoomInfo, fake: Boolean): SxhLiveFragment {
            val sxhLiveFragment = SxhLiveFragment()
            val args = Bundle()
            args.apply {
                putParcelable("key_live_data", liveData)
                putBoolean("key_live_fake_page", fake)
            }
            sxhLiveFragment.arguments = args
            return sxhLiveFragment
        }
    }
}
