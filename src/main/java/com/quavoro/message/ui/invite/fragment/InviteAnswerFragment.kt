/*
 * Shows a paged list of invitations to answer, hiding any invitation whose id appears in the view
 * model's inviteAnswers flow. initView sets up the state page, the adapter with its load-more
 * footer, and bottom padding that tracks the system bars. initListener wires pull-to-refresh and
 * starts two collectors that read this fragment's adapter and binding. initData combines the
 * paging flow with the handled ids and submits the filtered pages to the adapter.
 */
package com.quavoro.message.ui.invite.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.filter
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.dalibrary.DAHelper
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgFragmentInviteListBinding
import com.quavoro.message.ui.invite.fragment.adapter.InviteAnswerAdapter
import com.quavoro.message.utils.MessageSPUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.Date
import java.util.concurrent.TimeUnit

class InviteAnswerFragment : BaseViewBindingFragment<MsgFragmentInviteListBinding>() {

    companion object {
        /**
         * Adapter position that the load-state collector scrolls to after a pull-to-refresh
         * finishes.
         */
        const val FIRST_PAGE = 0
    }

    internal val daPage = DAHelper.DAPage().apply {
        pageName = "yqhd"
    }
    /**
     * viewModels returns a Lazy, so every use goes through viewModel.value, which creates or
     * fetches the view model on first access.
     */
    internal val viewModel = viewModels<InviteAnswerFVm>()
    /** The tab's name, passed in the arguments by InvitePagerAdapter. */
    internal val lazyHelper = lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to an empty string when there are no arguments or the key is missing;
        // LazyThreadSafetyMode.NONE skips locking, so read it from one thread only.
        arguments?.getString("key_tab_name") ?: ""
    }
    val adapter = InviteAnswerAdapter(InviteAnswerAdapter.Differ()).apply {
        // The close icon drops the invitation, the row answers it, the tags open the question
        // and the avatar the user's page (InviteAnswerFragmentCallback's kinds 0 to 3).
        collectClickListener = InviteAnswerFragmentCallback(this@InviteAnswerFragment, 0)
        answerClickListener = InviteAnswerFragmentCallback(this@InviteAnswerFragment, 1)
        tagClickListener = InviteAnswerFragmentCallback(this@InviteAnswerFragment, 2)
        userClickListener = InviteAnswerFragmentCallback(this@InviteAnswerFragment, 3)
    }

    override fun initListener() {
        bindViewModel(viewModel.value)
        // Reloads from the paging source; the load-state collector then stops the spinner and
        // scrolls back to the top.
        binding.loadRefreshLayout.setOnRefreshListener { adapter.refresh() }

        // Each collect suspends for as long as the scope lives, so each flow needs its own
        // coroutine, or the second would never start.
        lifecycleScope.launch { observeLoadStates() }
        lifecycleScope.launch { observeEmptyState() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val manager = DefaultStatePageManager().apply {
            emptyImageRes = R.drawable.ic_state_nodata
            setDefaultEmptyText("暂无邀约回答")
            setErrorImageRes(R.drawable.ic_state_error)
            defaultErrorText = "内容走丢了，请稍后再试"
        }
        binding.stateLayout.setManager(manager)

        // 上次关闭首页提示的时间
        val closeTime =
            MessageSPUtils.prefs.getLong("key_last_close_to_index_tips_time", 0)
        if (closeTime > 0) {
            // 与当前时间相差的天数
            TimeUnit.MILLISECONDS.toDays(Date().time - closeTime)
        }

        // The recycler gets the wrapper that withLoadMoreFooter returns, while loads and snapshots
        // still go through the inner adapter.
        binding.recyclerView.adapter =
            adapter.withLoadMoreFooter()
        binding.recyclerView.addItemDecoration(InviteAnswerAdapter.SimpleDecoration())

        // 底部留出系统栏的高度
        val recyclerView = binding.recyclerView
        // rootWindowInsets stays null until the view is attached, so the read is deferred with
        // post; if it is still null then, the listener below sets the padding on the next insets
        // dispatch.
        if (recyclerView.rootWindowInsets == null) {
            recyclerView.post {
                val rootInsets = recyclerView.rootWindowInsets ?: return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // Left, top and right padding are kept, and only the bottom is replaced; a 48px
                // navigation bar gives 48px of bottom padding.
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerView.paddingTop,
                    recyclerView.paddingRight,
                    insets.bottom
                )
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(recyclerView.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                recyclerView.paddingTop,
                recyclerView.paddingRight,
                insets.bottom
            )
        }
        // Reapplies the bottom padding whenever insets change and returns them unconsumed, so
        // other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.bottom)
            windowInsets
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // combine re-emits when either flow changes, and collectLatest cancels an unfinished
            // submitData when newer data arrives. For example, with answers {7}, a page holding
            // ids 5, 7 and 9 shows only 5 and 9.
            viewModel.value.getListFlow()
                .combine(viewModel.value.inviteAnswers) { list, answers ->
                    return@combine list.filter {
                        val dealIds = answers
                        it.inviteId !in dealIds
                    }
                }
                .collectLatest { adapter.submitData(it) }
        }
    }

    /**
     * 用于观察数据加载状态
     */
    private suspend fun observeLoadStates() {
        adapter.loadStateFlow.collect(InviteAnswerFragmentLoadStateCollector<CombinedLoadStates>(this))
    }

    /**
     * 用于观察数据为空状态
     */
    private suspend fun observeEmptyState() {
        adapter.onPagesUpdatedFlow.collect(InviteAnswerFragmentEmptyCollector<Unit>(this))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MsgFragmentInviteListBinding {
        return MsgFragmentInviteListBinding.inflate(inflater, container, false)
    }
}
