/*
 * Hosts one live room whose id and fake-page flag come from the arguments, backed by a LiveRoomVM
 * keyed by the numeric id that supplies the player and the chat message list. LiveData results go
 * to LiveRoomUiHandler with a different number per source, while msgFlow messages are inserted
 * into the chat list and scrolled into view. The scroll listener and the message collector share
 * autoScrollEnabled. Playback, status queries and the scroll listener follow onResume/onPause, and
 * a fake page skips them.
 */
package com.quavoro.tv.ui.home.live.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.extension.registerPageInOutDa
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.databinding.TvFragmentLiveBinding
import com.quavoro.tv.model.LittleLiveStatus
import com.quavoro.tv.model.LiveRoomInfo
import com.quavoro.tv.ui.home.live.BasePreviewFragment
import com.quavoro.tv.ui.little.adapter.IMRvDecoration
import com.quavoro.tv.ui.little.adapter.LittleIMAdapter
import kotlinx.coroutines.launch

class LiveRoomFragment : BasePreviewFragment<TvFragmentLiveBinding>() {
    companion object {
        const val FIRST_INDEX = 0

        /**
         * Only the room's bizId and the fake flag are stored; everything else is rebuilt from
         * these two arguments.
         */
        fun newInstance(info: LiveRoomInfo, fakePage: Boolean = false) :LiveRoomFragment {
            val fragment = LiveRoomFragment()
            val bundle = Bundle()
            bundle.putString("key_live_tv_id", info.bizId)
            bundle.putBoolean("key_live_fake_page", fakePage)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A missing argument yields an empty string, which the view model factory turns into room id 0
     * because toIntOrNull fails; "abc" also gives 0.
     */
    internal val liveTvId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("key_live_tv_id") ?: "" // 返回默认值，防止空指针
    }
    val roomVM: LiveRoomVM by viewModels(factoryProducer = {
        viewModelFactory { initializer { LiveRoomVM(liveTvId.toIntOrNull() ?: 0) } }
    })

    /**
     * Defaults to false when arguments are absent.
     */
    val isFakePage by lazy(LazyThreadSafetyMode.NONE) { arguments?.getBoolean("key_live_fake_page") ?: false }

    val imAdapter by lazy(LazyThreadSafetyMode.NONE) { LittleIMAdapter(roomVM.msgList) }

    /**
     * Only rvScrollListener changes this flag; the msgFlow collector just reads it.
     */
    var autoScrollEnabled = true

    private val rvScrollListener = object : RecyclerView.OnScrollListener() {
        // DRAGGING and IDLE are handled and SETTLING is ignored, so a fling changes nothing until
        // it stops.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // 用户手动拖拽，暂停自动滚动
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                autoScrollEnabled = false
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 滚动停止，判断是否自动滚动
                if (autoScrollEnabled) {
                    // ⭐️ 自动滚动模式：判断是否最后一项可见，如果不可见，就滚动到最后
                    if (!isLastItemVisible(imAdapter.items.size)) {
                        scrollToBottom()
                    }
                } else {
                    // ⭐️ 手动滚动模式：判断是否最后一项可见，如果可见，就恢复自动滚动
                    if (isLastItemVisible(imAdapter.items.size)) {
                        autoScrollEnabled = true
                    }
                }
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindViewModel(roomVM)

        binding.view.onClick { LiveRoomUiHandler(this, 0)(it) }

        val list = roomVM.player
        binding.littleVideoView.attachPlayer(list)
        val decoration = IMRvDecoration()
        binding.imRecycleView.addItemDecoration(decoration)
        binding.imRecycleView.adapter = imAdapter
        // Jumps without animation to the last message already in the list when the view is built.
        binding.imRecycleView.scrollToPosition(imAdapter.items.size - 1)
        registerPageInOutDa("live/lite/details/直播", roomVM.roomId.toString())
    }

    override fun initListener() {
        super.initListener()
        roomVM.detailLiveData.observe(viewLifecycleOwner) { LiveRoomUiHandler(this, 1)(it) }
        // A fake page stops here, after the detail observer, so live status, chat and status
        // refresh are never observed.
        if (isFakePage) return
        roomVM.liveStatus.observe(viewLifecycleOwner) { LiveRoomUiHandler(this, 2)(it) }
        // 实时聊天
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected in the view lifecycle scope, so collection ends when the view is
            // destroyed; each msg.index is the position reported as inserted.
            roomVM.msgFlow.collect { msg ->
                when (binding.imRecycleView.scrollState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // ⭐️ 只有在没有滚动时才判断是否需要滚动到最新消息
                        if (autoScrollEnabled) {
                            // ⭐️ 自动滚动模式：通知新数据，并滚动到最后一项
                            imAdapter.notifyItemInserted(msg.index)
                            scrollToBottom()
                        } else {
                            // ⭐️ 手动滚动模式：通知新数据，并判断是否需要恢复自动滚动
                            imAdapter.notifyItemInserted(msg.index)
                            // Passing msg.index checks the item before the new one: for index 20,
                            // a last visible position of 19 scrolls down. autoScrollEnabled stays
                            // false until the listener sees the list settle at the bottom.
                            if (isLastItemVisible(msg.index)) {
                                scrollToBottom()
                            }
                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // ⭐️ 手动拖拽：只通知新数据，不滚动
                        imAdapter.notifyItemInserted(msg.index)
                    }

                    else -> {
                        // ⭐️ 自动滚动中：只通知新数据，不滚动
                        imAdapter.notifyItemInserted(msg.index)
                    }
                }

            }
        }


        // ⭐️ 观察状态依然保持
        roomVM.statusRefreshed.observe(viewLifecycleOwner) { LiveRoomUiHandler(this, 3)(it) }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TvFragmentLiveBinding =
        TvFragmentLiveBinding.inflate(inflater, container, false)

    override fun getPreviewPair(): Pair<String, Boolean> = liveTvId to isFakePage
    /**
     * 回底部
     * */
    fun scrollToBottom() {
        imAdapter.let {
            // With one message (lastPosition 0) or none, nothing scrolls; two or more trigger a
            // smooth scroll.
            val lastPosition = it.items.size - 1
            if (lastPosition > 0) {
                binding.imRecycleView.smoothScrollToPosition(lastPosition)
            }
        }
    }

    // 判断最后一项是否可见
    fun isLastItemVisible(messageSize: Int): Boolean {
        val layoutManager =
            binding.imRecycleView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // With 10 messages, a last visible position of 9 gives true and 8 gives false; an empty
        // list returns NO_POSITION (-1), which still passes against -1.
        return lastVisibleItemPosition >= messageSize - 1 // ⭐️ 判断最后一个可见项是否是最后一个item
    }

    override fun onDestroyView() {
        binding.littleVideoView.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        if (isFakePage) return
        binding.littleVideoView.pause()
        // Removed here and re-added in onResume, so the listener is attached only while resumed
        // and never added twice.
        binding.imRecycleView.removeOnScrollListener(rvScrollListener)
    }

    override fun onResume() {
        super.onResume()
        if (isFakePage) return
        // The playback choice below reads videoView.liveStatus, not the result of this query.
        roomVM.queryLiveStatus()
        val videoView = binding.littleVideoView
        // A room that is not live is stopped rather than resumed.
        if (videoView.liveStatus == LittleLiveStatus.STARTED) {
            videoView.resume()
        } else {
            videoView.stopPlayback()
        }
        binding.imRecycleView.addOnScrollListener(rvScrollListener)
        DAHelper.addEvent("sxh_guide", "guide_page", "hall_1000007", liveTvId, extValue = "直播")
    }
}
