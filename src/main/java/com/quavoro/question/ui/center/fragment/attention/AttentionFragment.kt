/*
 * Shows a paged list in a RecyclerView fed by AttentionVM, with a skeleton placeholder,
 * pull-to-refresh, an empty-state view and a trailing load-more footer. initListener connects the
 * view model's LiveData and the two tab text views to AttentionEventHandler instances. Paging
 * callbacks arrive through AttentionTrailingListener, and refreshes through
 * AttentionResultRefreshListener. Switching tabs resets the view model's paging fields and
 * reloads.
 */
package com.quavoro.question.ui.center.fragment.attention

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.baselibrary.utils.showSkeleton
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaFragmentAttentionListBinding
import com.quavoro.question.databinding.QaItemEmptyBinding
import com.quavoro.question.ui.center.fragment.adapter.AttentionListAdapter

class AttentionFragment : BaseViewBindingFragment<QaFragmentAttentionListBinding>() {

    val viewModel by viewModels<AttentionVM>()

    /**
     * Lazy without synchronization; every shown access happens in fragment lifecycle or UI
     * callbacks.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        AttentionListAdapter()
    }

    val adapterHelper by lazy(LazyThreadSafetyMode.NONE) {
        QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(AttentionTrailingListener(this))
            .build()
    }

    /**
     * Inflated against binding.rcv to get its layout params, but not attached; it becomes the
     * adapter's state view, so it must not be read before the view binding exists.
     */
    val emptyBinding by lazy(LazyThreadSafetyMode.NONE) {
        QaItemEmptyBinding.inflate(layoutInflater, binding.rcv, false)
    }

    override fun initListener() {
        bindViewModel(viewModel)
        binding.srl.setOnRefreshListener(AttentionResultRefreshListener(this))
        // Every observer and click handler here is an AttentionEventHandler bound to this
        // fragment, told apart only by its integer argument.
        viewModel.loadState.observe(viewLifecycleOwner, AttentionEventHandler(this, 5))
        viewModel.list.observe(viewLifecycleOwner, AttentionEventHandler(this, 6))
        viewModel.error.observe(viewLifecycleOwner, AttentionEventHandler(this, 7))
        viewModel.cancelledModel.observe(viewLifecycleOwner, AttentionEventHandler(this, 8))
        viewModel.count.observe(viewLifecycleOwner, AttentionEventHandler(this, 9))
        binding.moreTextView.onClick(AttentionEventHandler(this, 1))
        binding.findMoreTextView.onClick(AttentionEventHandler(this, 2))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QaFragmentAttentionListBinding {
        return QaFragmentAttentionListBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rcv.let {
            it.addItemDecoration(AttentionListAdapter.SimpleDecoration())
            // The helper's adapter is set instead of adapter itself, so the trailing load-state
            // footer is part of the list.
            it.adapter = adapterHelper.adapter
        }
        // The listener that handles pull-to-refresh also receives results posted under this key;
        // tying it to viewLifecycleOwner removes it when the view is destroyed.
        parentFragmentManager.setFragmentResultListener("key_focus_num_focus", viewLifecycleOwner, AttentionResultRefreshListener(this))
        showSkeleton(true)
        adapter.isStateViewEnable = true
        adapter.stateView = emptyBinding.root
    }

    /**
     *加载骨架屏
     */
    fun showSkeleton(isVisible: Boolean) {
        val factory = AttentionSkeletonInflater(this, isVisible)
        binding.sfl.showSkeleton(factory)
    }

    /**
     * 关注或我关注事件
     */
    fun switchTab() {
        // Example: with moreTextView selected, a call selects findMoreTextView and sets focusType
        // to 3; otherwise it selects moreTextView and sets focusType to 2.
        if (binding.moreTextView.isSelected) {
            binding.findMoreTextView.isSelected = true
            binding.moreTextView.isSelected = false
            // The list is cleared, load state is set to None and cursor is set to null before
            // getList, so the new tab's request starts without the previous tab's items, state or
            // cursor.
            adapter.submitList(listOf())
            viewModel.focusType = 3
            viewModel.loadState.value = LoadState.None
            viewModel.cursor = null
            viewModel.getList()
        } else {
            binding.moreTextView.isSelected = true
            binding.findMoreTextView.isSelected = false
            adapter.submitList(listOf())
            viewModel.focusType = 2
            viewModel.loadState.value = LoadState.None
            viewModel.cursor = null
            viewModel.getList()
        }
    }

    companion object {
        /**
         *默认状态
         */
        const val DEFAULT_INDEX = 0
    }


}
