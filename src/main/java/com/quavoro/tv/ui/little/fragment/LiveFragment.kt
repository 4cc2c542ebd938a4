/*
 * Runs the live-room screen: it attaches the player from the activity-shared LittlePlayVM to the
 * video view, lists chat messages in a RecyclerView, and updates buttons and labels from the view
 * model's LiveData. Each index emitted on msgFlow is inserted into the list. Depending on scroll
 * state and the autoScroll flag, the list then either follows to the bottom or shows the
 * new-message pill. The scroll listener changes that flag and is attached only between onResume
 * and onPause. For picture-in-picture, onPictureInPictureModeChanged sets pipModeChanging so the
 * next onPause keeps playing, and onStop sets stoppedInBackground so leaving picture-in-picture
 * afterwards stops playback and finishes the activity.
 */
package com.quavoro.tv.ui.little.fragment

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.extension.registerPageInOutDa
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.databinding.TvFragmentPlayVideoBinding
import com.quavoro.tv.model.GetUserInfoType
import com.quavoro.tv.model.LittleLiveStatus
import com.quavoro.tv.model.UserInfoResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quavoro.tv.ui.little.LittleLiveActivity
import com.quavoro.tv.ui.little.LittlePlayVM
import com.quavoro.tv.ui.little.adapter.IMRvDecoration
import com.quavoro.tv.ui.little.adapter.LittleIMAdapter
import com.quavoro.tv.ui.little.dialog.LiveInputDialog
import com.quavoro.tv.ui.playback.dialog.CompletePersonInfoPopupView
import com.quavoro.tv.utils.clearEmptyAppTasks
import kotlinx.coroutines.launch

class LiveFragment : BaseViewBindingFragment<TvFragmentPlayVideoBinding>() {

    /**
     * Scoped to the host activity, so the player, message list and LiveData are shared with the
     * activity and its other fragments and outlive this fragment's view.
     */
    val viewModel by activityViewModels<LittlePlayVM>()
    private val imAdapter: LittleIMAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The adapter reads viewModel.msgList directly; this fragment never adds to that list, it
        // only notifies the adapter at the index each msgFlow emission carries.
        LittleIMAdapter(viewModel.msgList)
    }

    /**
     * Tracking page with a fixed page name; initView adds the entry event to it.
     */
    val daPage = DAHelper.DAPage().apply {
        pageName = "kxzby_zbkx"
    }

    /** 是否已切到后台（onStop），用于决定 onPictureInPictureModeChanged 退出画中画时是否直接退出 */
    private var stoppedInBackground = false
    /** 画中画模式是否刚发生变化，用于 onPause 不暂停播放 */
    private var pipModeChanging = false

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?,
    ): TvFragmentPlayVideoBinding {
        return TvFragmentPlayVideoBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindViewModel(viewModel)
        val player = viewModel.player
        binding.littleVideoView.attachPlayer(player)
        val itemDecoration = IMRvDecoration()
        binding.imRecycleView.addItemDecoration(itemDecoration)
        binding.imRecycleView.adapter = imAdapter
        // 【1】默认滚动到最底部
        binding.imRecycleView.scrollToPosition(imAdapter.items.size - 1)
        //埋点
        daPage.addEvent("tv_event", "tv_1000090", viewModel.roomId.toString(), null, null, null, null, null, "直播页")
        //原链信息收集
        registerPageInOutDa("live/lite/details/直播", viewModel.roomId.toString())
    }

    override fun initListener() {
        viewModel.liveStatus.observe(viewLifecycleOwner) {
            // liveIsOver only ever moves from false to true: once END is seen, later statuses are
            // ignored, and every item is rebound so it redraws in the ended state.
            if (!imAdapter.liveIsOver){
                imAdapter.liveIsOver = it == LittleLiveStatus.END
                imAdapter.notifyItemRangeChanged(0,imAdapter.itemCount)
            }
        }

        viewModel.internList.observe(viewLifecycleOwner) {
            // The intern list is shown on any emission and hidden only when pendingSignup becomes
            // null.
            binding.recyclerView.isVisible = true
        }

        viewModel.pendingSignup.observe(viewLifecycleOwner) {
            if(it == null){
                binding.recyclerView.isVisible = false
            }
        }

        viewModel.liveDetail.observe(viewLifecycleOwner) {
            // Each emission whose isSign is true adds one to subscribeCount.
            if (it?.isSign == true) {
                imAdapter.subscribeCount++
            }
        }

        viewModel.shortcutWords.observe(viewLifecycleOwner) { words ->
            binding.secondShapeTextView.text = if ((words as? List<*>).isNullOrEmpty()) "正在准备中" else "正在实时分析"
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view's lifecycle scope, so collection stops when the view is
            // destroyed.
            viewModel.msgFlow.collect { insertedMsg ->
                val fromIndex = insertedMsg.index
                // Example with fromIndex 20: when idle with autoScroll off, a last visible
                // position of 19 counts as the bottom, so the list scrolls; at 15 the pill appears
                // instead. While dragging, visibility is checked before the insert is notified,
                // and while settling the item is only inserted.
                when (binding.imRecycleView.scrollState) {
                    RecyclerView.SCROLL_STATE_IDLE -> { // 停止状态
                        if (autoScroll) {
                            imAdapter.notifyItemInserted(fromIndex)
                            scrollToBottom()
                        } else {
                            imAdapter.notifyItemInserted(fromIndex)
                            if (isLastItemVisible(fromIndex)) {
                                scrollToBottom()
                            } else {
                                binding.newMsgShapeTextView.animateShow()
                            }
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> { // 手动拖动
                        if (!isLastItemVisible(fromIndex)) {
                            binding.newMsgShapeTextView.animateShow()
                        }
                        imAdapter.notifyItemInserted(fromIndex)
                    }
                    else -> {
                        imAdapter.notifyItemInserted(fromIndex)
                    }
                }
            }
        }

        viewModel.userInfoResult.observe(viewLifecycleOwner) {
            // Null results are ignored; the popup's callback gets this fragment plus the
            // response's type and payload.
            val info = it ?: return@observe
            CompletePersonInfoPopupView(requireActivity(), info, CompletePersonInfoCallBack(this, info.type, info.any)).show()
        }
        // 点击新消息控件回到最新消息
        binding.newMsgShapeTextView.onClick {
            // Turning autoScroll back on makes later idle-state messages follow to the bottom
            // again.
            autoScroll = true
            scrollToBottom()
            binding.newMsgShapeTextView.animateHide()
        }
        binding.firstShapeTextView.onClick {
            lifecycleScope.launch {
                // Runs in the fragment's own lifecycle scope. If info is incomplete and
                // checkUserInfo is null, nothing happens; otherwise the posted BARRAGE response
                // reaches the userInfoResult observer above, which shows the popup.
                if (viewModel.checkUserInfoCompleted()) {
                    showInputDialog("")
                } else {
                    // 用户信息未完善时通知补全
                    val checkUserInfo = viewModel.checkUserInfo
                    if (checkUserInfo != null) {
                        viewModel.userInfoResult.postValue(
                            UserInfoResponse(
                                GetUserInfoType.BARRAGE,
                                checkUserInfo,
                                null
                            )
                        )
                    }
                }
            }
        }
        // the company and positions sheet (LiveFragmentHandler case 3): it opens at 80% of the display's height and
        // can be swiped away again
        binding.secondShapeTextView.onClick {
            (hostActivity as? LittleLiveActivity)?.internsBehavior?.apply {
                // Uses the whole display's height, so a 2400 px display gives a 1920 px peek
                // height.
                setPeekHeight((Resources.getSystem().displayMetrics.heightPixels * 0.8f).toInt(), false)
                state = BottomSheetBehavior.STATE_COLLAPSED
                isHideable = true
                skipCollapsed = false
            }
        }
        // Offsets the pill down by its height plus its bottom margin, e.g. 40 + 16 = 56 px, before
        // it is hidden.
        binding.newMsgShapeTextView.height.toFloat().let { newMsgShapeTextView ->
            binding.newMsgShapeTextView.translationY =
                newMsgShapeTextView + ((binding.newMsgShapeTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        }
        binding.newMsgShapeTextView.visibility = View.GONE
        // Shortcut words are reloaded only when the result's isAsk is true and the user's info is
        // complete.
        parentFragmentManager.setFragmentResultListener(
            "intern_hr_ask",
            viewLifecycleOwner
        ) { _, bundle ->
            val isAsk = bundle.getBoolean("isAsk", false)
            if (isAsk) {
                if (viewModel.checkUserInfo?.isComplete == true) {
                    viewModel.loadShortcutWords()
                }
            }
        }
    }

    override fun initData() {
        // First load of the shortcut words; the fragment-result listener may reload them later.
        viewModel.loadShortcutWords()
    }

    fun isLastItemVisible(holderBindingAdapterPosition: Int): Boolean {
        val linearLayoutManager = binding.imRecycleView.layoutManager as LinearLayoutManager
        // True when the last visible position is at least the given position minus one. With
        // items.size as the argument, e.g. 10, the final item (position 9) must be on screen.
        return linearLayoutManager.findLastVisibleItemPosition() >= holderBindingAdapterPosition - 1
    }

    override fun onDestroyView() {
        // Clears the flag so a stale value cannot stop a later onPause from pausing, then releases
        // the video view before the view is torn down.
        pipModeChanging = false
        binding.littleVideoView.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // 处于画中画或画中画模式刚变化时不暂停播放；其他情况才 pause
        val isInPip = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            hostActivity.isInPictureInPictureMode
        // The flag is consumed by the first onPause after a mode change, so only that one pause is
        // skipped.
        if (isInPip || pipModeChanging) {
            pipModeChanging = false
        } else {
            binding.littleVideoView.pause()
        }
        // Removed here and re-added in onResume, so the listener is never attached twice.
        binding.imRecycleView.removeOnScrollListener(scrollListener)
    }

    /** 画中画模式变化时隐藏/显示页面内容，退出画中画且已切到后台时直接退出页面 */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        pipModeChanging = true
        val visibility = if (isInPictureInPictureMode) View.GONE else View.VISIBLE
        // In picture-in-picture only the video stays visible; the chat list, intern list and both
        // buttons are hidden.
        binding.imRecycleView.isVisible = !isInPictureInPictureMode
        binding.recyclerView.visibility = visibility
        binding.firstShapeTextView.visibility = visibility
        binding.secondShapeTextView.visibility = visibility
        binding.littleVideoView.tipsHidden = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            binding.littleVideoView.hideTips()
        } else {
            binding.littleVideoView.run {
                // Leaving picture-in-picture shows the tips unless the video view's live status is
                // STARTED.
                binding.tvTips.visibility =
                    if (liveStatus == LittleLiveStatus.STARTED) View.GONE else View.VISIBLE
            }
        }
        // 切到后台后退出画中画，直接退出页面
        if (!isInPictureInPictureMode && stoppedInBackground) {
            // Reset first so this teardown runs once. It stops the view and the player, detaches
            // the player's observer, then finishes the activity and clears empty app tasks.
            stoppedInBackground = false
            binding.littleVideoView.stopPlayback()
            viewModel.player.run {
                stopPlay()
                setObserver(null)
            }
            activity?.let {
                it.finish()
                clearEmptyAppTasks(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back to the foreground cancels the exit-on-leaving-PiP behaviour.
        stoppedInBackground = false
        binding.littleVideoView.resume()
        binding.imRecycleView.addOnScrollListener(scrollListener)
    }

    override fun onStop() {
        super.onStop()
        // Any stop sets the flag, whether or not the activity is in picture-in-picture.
        stoppedInBackground = true
        // 画中画时切到后台：屏幕熄灭则暂停，仍亮屏则释放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            hostActivity.isInPictureInPictureMode
        ) {
            val pm = requireContext().getSystemService(Context.POWER_SERVICE) as? PowerManager
            // A missing PowerManager is treated like a screen that is off, so playback is only
            // paused.
            if (pm?.isInteractive != true) {
                binding.littleVideoView.pause()
            } else {
                binding.littleVideoView.release()
            }
        }
    }

    /**
     * Set false when the user starts dragging, and set true again by tapping the pill or by coming
     * to rest with the last item visible.
     */
    private var autoScroll = true // 控制是否自动滚动到底部
    // 滚动监听器
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                // 停止滚动
                RecyclerView.SCROLL_STATE_IDLE -> if (autoScroll) {
                    // 用户没有手动滚动过，自动滚动到底部
                    if (!isLastItemVisible(imAdapter.items.size)) { // 如果不是最后一个项可见
                        // 如果不是最后一个项可见，滚动到最底部
                        scrollToBottom()
                        // While a scroll to the bottom is in progress, the pill is not allowed to
                        // show.
                        binding.newMsgShapeTextView.canRunShowAnimation = false
                    } else {
                        // 如果已经是最后一个项可见，隐藏新消息提示
                        binding.newMsgShapeTextView.canRunShowAnimation = true
                        binding.newMsgShapeTextView.animateHide()
                    }
                } else {
                    // 用户手动滚动过，允许显示新消息提示
                    binding.newMsgShapeTextView.canRunShowAnimation = true
                    if(isLastItemVisible(imAdapter.items.size)){
                        autoScroll = true
                        binding.newMsgShapeTextView.animateHide()
                    }
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> { // 手动拖动
                    // While dragging, messages that arrive are inserted without scrolling.
                    autoScroll = false // 用户开始手动滚动，设为false
                }
                RecyclerView.SCROLL_STATE_SETTLING -> { // 拖动惯性滑动
                    // The pill cannot show while the list is flinging; the idle state decides
                    // again afterwards.
                    binding.newMsgShapeTextView.canRunShowAnimation = false
                }
            }
        }
    }

    // 滚动到最底部
    private fun scrollToBottom() {
        // Scrolls only when there are at least two items; with one or none the list stays put.
        if (imAdapter.items.size - 1 > 0) binding.imRecycleView.smoothScrollToPosition(imAdapter.items.size - 1)
    }

    fun showInputDialog(text: String) {
        // An empty argument, as the first button passes, falls back to that button's text, and its
        // default prompt becomes empty input.
        var text = text
        if (text.isNullOrEmpty()) {
            text = binding.firstShapeTextView.text.toString()
            if (text == "和HR一起聊聊吧") {
                text = ""
            }
        }
        // LiveInputHandler gets this fragment to handle what the dialog returns.
        LiveInputDialog(hostActivity,
            text,
            LiveInputHandler(this)).show()
    }
}
