package com.quavoro.tv.ui.selvatro.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvFragmentSxhCompanyPageBinding
import com.quavoro.tv.databinding.TvViewSxhHotPositionBinding
import com.quavoro.tv.model.HallInternInfo
import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter
import com.quavoro.tv.ui.sxhbase.dialog.LiveInputDialog
import kotlin.LazyThreadSafetyMode

// 双选会公司页：公司的聊天、进场/投递提示与热招职位
class CompanyPageFragment : BaseViewBindingFragment<TvFragmentSxhCompanyPageBinding>() {

    /**
     * A missing argument gives -1, "" or false (see FragmentArgProvider).
     */
    val selectId by lazy(LazyThreadSafetyMode.NONE) { FragmentArgProvider(this, 0).invoke() as Long }
    val roomNo by lazy(LazyThreadSafetyMode.NONE) { FragmentArgProvider(this, 1).invoke() as String }
    val isHallMode by lazy(LazyThreadSafetyMode.NONE) { FragmentArgProvider(this, 2).invoke() as Boolean }
    val companyName by lazy(LazyThreadSafetyMode.NONE) { FragmentArgProvider(this, 9).invoke() as String }
    val companyUuid by lazy(LazyThreadSafetyMode.NONE) { FragmentArgProvider(this, 10).invoke() as String }
    val preview by lazy(LazyThreadSafetyMode.NONE) { FragmentArgProvider(this, 11).invoke() as Boolean }
    val userName by lazy(LazyThreadSafetyMode.NONE) { FragmentArgProvider(this, 12).invoke() as String }
    val userTag by lazy(LazyThreadSafetyMode.NONE) { FragmentArgProvider(this, 13).invoke() as String }

    val companyPageVM by viewModels<CompanyPageVM>(factoryProducer = {
        FragmentArgProvider(this, 3).invoke() as ViewModelProvider.Factory
    })

    val internsListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FragmentArgProvider(this, 6).invoke() as InternsListAdapter
    }

    val meetingMsgAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FragmentArgProvider(this, 7).invoke() as MeetingMsgAdapter
    }

    /**
     * Wraps meetingMsgAdapter with a leading loader, so reaching the top of the chat asks for older
     * messages.
     */
    val helper by lazy(LazyThreadSafetyMode.NONE) {
        FragmentArgProvider(this, 8).invoke() as QuickAdapterHelper
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TvFragmentSxhCompanyPageBinding.inflate(inflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        binding.imRecycleView.apply {
            layoutManager = LinearLayoutManager(context)
            // The helper's adapter is set rather than meetingMsgAdapter, so the leading
            // load-state item is shown.
            adapter = helper.adapter
            addItemDecoration(MeetingMsgAdapter.SimpleItemDecoration())
        }
        // 热招职位
        val hotPosition = TvViewSxhHotPositionBinding.bind(
            layoutInflater.inflate(R.layout.tv_view_sxh_hot_position, binding.frameLayout, false)
        )
        binding.frameLayout.addView(hotPosition.root)
        hotPosition.listView.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = internsListAdapter
            addItemDecoration(InternsListAdapter.SimpleItemDecoration())
        }
        binding.shapeTextView.onClick { showInputDialog(false) }
        binding.stateFrameLayout.showLoadingState()
    }

    override fun initData() {
        bindViewModel(companyPageVM)
        companyPageVM.msgListLiveData.observe(viewLifecycleOwner) { info ->
            binding.stateFrameLayout.showContent()
            val messages = info.messages.orEmpty()
            if (info.isRefresh) {
                meetingMsgAdapter.submitList(messages) { scrollToBottom() }
            } else {
                meetingMsgAdapter.addMessagesToTop(messages, null)
            }
            // hasMore carries the page source's second value: true once no further cursor came.
            helper.leadingLoadState = LoadState.NotLoading(info.hasMore)
        }
        companyPageVM.loadStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state is LoadState.Loading) helper.leadingLoadState = state
        }
        /** 接收群消息 */
        companyPageVM.messages.observe(viewLifecycleOwner) { msg ->
            meetingMsgAdapter.addMessage(msg) { scrollToBottom() }
        }
        companyPageVM.enterRoomEvent.observe(viewLifecycleOwner) { binding.firstLeftTipsView.addTips(it) }
        companyPageVM.deliverInfoEvent.observe(viewLifecycleOwner) { binding.secondLeftTipsView.addTips(it) }
        companyPageVM.hotPositions.observe(viewLifecycleOwner) { list ->
            @Suppress("UNCHECKED_CAST")
            internsListAdapter.submitList(list as List<HallInternInfo>?)
        }
        companyPageVM.loadMsg(true)
        companyPageVM.loadCompanyHotPosition()
    }

    /**
     * Opens the input for this company's chat; what is sent goes through companyPageVM.sendMsg,
     * a draft back into its input cache.
     */
    fun showInputDialog(isLive: Boolean) {
        LiveInputDialog(requireContext(), isLive, companyPageVM.inputCacheLiveData.value) { cache, send ->
            if (send) companyPageVM.sendMsg(cache) else companyPageVM.onInputChanged(cache)
        }.show()
    }

    fun scrollToBottom() {
        // Scrolls only when there is a last row and the user is not scrolling.
        val count = helper.adapter.itemCount
        if (count > 0 && binding.imRecycleView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            binding.imRecycleView.scrollToPosition(count - 1)
        }
    }

    companion object {
        /**
         * The page of [company] in the hall [hallId]: the chat is the company's room (its live's
         * room number); the student appears under the hall's configured name and tag. The hall's
         * pages (no live info on the page) are in hall mode.
         */
        fun newInstance(
            hallId: Long,
            showLiveInfo: Boolean,
            hallDetail: HallMeetingDetail,
            company: HallMeetingDetail.Company?
        ) = CompanyPageFragment().apply {
            arguments = Bundle().apply {
                // These keys must match the ones FragmentArgProvider reads.
                putLong("key_select_id", hallId)
                putString("key_meeting_room_no", company?.liveInfo?.roomNo.orEmpty())
                putBoolean("key_meeting_subscribe", !showLiveInfo)
                putString("key_company_name", company?.lawName)
                putString("key_company_uuid", company?.uuid)
                putString("key_meeting_user_name", hallDetail.configUserInfo?.username.orEmpty())
                putString("key_meeting_user_tag", hallDetail.configUserInfo?.tag.orEmpty())
            }
        }
    }
}
