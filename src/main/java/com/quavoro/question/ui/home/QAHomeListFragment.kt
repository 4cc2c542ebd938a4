/*
 * Shows a paged, pull-to-refresh list of questions for one topic and reports its state to the host
 * screens. initData builds a Paging flow whose pages come from QAHomeListViewModel.PageResource,
 * caches it in the view model and feeds it to the adapter. initListener watches the adapter's load
 * states to drive the refresh spinner, the empty, content and error pages, and a "key_page_loaded"
 * result on the activity's fragment manager. initView sets up the state page, item spacing and a
 * bottom padding taken from system bar insets. While resumed, a scroll listener posts
 * "ChildScroll" results, and each resume logs a tracking event.
 */
package com.quavoro.question.ui.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.question.R
import com.quavoro.question.databinding.QaFragmentHomeListBinding
import com.quavoro.question.ui.home.adapter.QuestionListAdapter
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class QAHomeListFragment : BaseViewBindingFragment<QaFragmentHomeListBinding>() {
    companion object

    private val viewModel by viewModels<QAHomeListViewModel>()
    private val adapter = QuestionListAdapter()
    /** The list's paging adapter, as QAHomeArgsReader refreshes it. */
    val listController get() = adapter
    /**
     * Each argument is read once, on first use, through QAHomeArgsReader with its own index and
     * then cast; a value of another type throws ClassCastException at that first read.
     */
    private val topicName: String by lazy(LazyThreadSafetyMode.NONE) { QAHomeArgsReader(this, 0).invoke() as String }
    private val trackingPage: String by lazy(LazyThreadSafetyMode.NONE) { QAHomeArgsReader(this, 2).invoke() as String }
    private val trackingSource: String by lazy(LazyThreadSafetyMode.NONE) { QAHomeArgsReader(this, 3).invoke() as String }
    private val topicId by lazy(LazyThreadSafetyMode.NONE) { QAHomeArgsReader(this, 4).invoke() as Long }
    private val sourceType by lazy(LazyThreadSafetyMode.NONE) { QAHomeArgsReader(this, 1).invoke() as String }

    /**
     * Spaces items 6dp apart and paints those gaps, leaving none above adapter position 0;
     * getItemOffsets reserves the gap and onDraw fills exactly that strip, so both rely on the
     * same spacing.
     */
    class SimpleDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val spacing = 6.dpToPx(context)
        private val dividerPaint = Paint().apply {
            isAntiAlias = true
            color = 0xfffafafa.toInt()
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only position 0 is excluded, so views with no adapter position, such as ones being
            // removed, still get the gap.
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = spacing
            } else {
                outRect.top = 0
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            // Fill the gap above every item except the first one
            for (index in 0 until parent.childCount) {
                val view = parent.getChildAt(index)
                if (parent.getChildAdapterPosition(view) == 0) continue
                // The strip spans the padded width and ends at the child's top, e.g. a child at
                // top 200px with a 12px spacing gets a strip from 188 to 200.
                c.drawRect(
                    parent.paddingLeft.toFloat(),
                    (view.top - spacing).toFloat(),
                    (parent.width - parent.paddingRight).toFloat(),
                    (view.top).toFloat(),
                    dividerPaint
                )
            }
        }
    }

    override fun initListener() {
        with(adapter) {
            onItemClickListener = { QuestionDetailActivity.start(requireContext(), it.questionId) }
        }

        // refresh() invalidates the current paging source, so the pager asks its factory for a new
        // PageResource and the refresh state passes through Loading again.
        binding.refreshLayout.setOnRefreshListener { listController.refresh() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, so the current load state
            // is handled again when the fragment comes back.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only changes to the combined refresh state pass, so append loads do not rerun
                // this block; the branches then read the source's own refresh state.
                adapter.loadStateFlow.distinctUntilChangedBy { it.refresh }.collect(collector = {
                    if (it.source.refresh !is LoadState.Loading) {
                        activity?.supportFragmentManager?.setFragmentResult(
                            "key_page_loaded",
                            Bundle().apply {
                                putBoolean("loaded", true)
                            }
                        )
                    }
                    when (it.source.refresh) {
                        is LoadState.NotLoading -> {
                            if (adapter.itemCount == 0) {
                                binding.sflRcv.showEmptyState()
                            } else {
                                binding.sflRcv.showContent()
                            }
                            // The jump to the first item happens only while the spinner was
                            // showing, so new data after a refresh starts at the top.
                            if (binding.refreshLayout.isRefreshing) {
                                binding.refreshLayout.isRefreshing = false
                                binding.rcv.scrollToPosition(0)
                            }
                        }
                        is LoadState.Loading -> {
                            binding.refreshLayout.isRefreshing = true
                        }
                        is LoadState.Error -> {
                            binding.refreshLayout.isRefreshing = false
                            binding.sflRcv.showErrorState(
                                tryAgainCallback = { QAHomeArgsReader(this@QAHomeListFragment, 5).invoke() }
                            )
                        }
                    }
                })
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        with(binding) {
            sflRcv.setManager(DefaultStatePageManager().apply {
                emptyImageRes = R.drawable.error_empty_content_status_icon
                setDefaultEmptyText("暂无内容，快去发布问题吧～")
                setErrorImageRes(R.drawable.error_loading_fail_status_icon)
                defaultErrorText = "内容走丢了，请稍后再试"
            })

            // The RecyclerView gets the wrapped adapter from withLoadMoreFooter, while load states
            // and submitData stay on the inner adapter.
            rcv.adapter = adapter.withLoadMoreFooter()
            val simpleDecoration = SimpleDecoration(requireContext())
            rcv.addItemDecoration(simpleDecoration)
            // rootWindowInsets is null before the view is attached; the post tries once more later
            // and gives up if it is still null, leaving the insets listener below to set the
            // padding.
            if (rcv.rootWindowInsets == null) {
                rcv.post {
                    if (rcv.rootWindowInsets == null) {
                        return@post
                    }
                    WindowInsetsCompat.toWindowInsetsCompat(
                        rcv.rootWindowInsets
                    ).getInsets(WindowInsetsCompat.Type.systemBars()).bottom.also {
                        // Padding is 48dp plus the bottom system bar inset, e.g. 96px for 48dp at
                        // density 2 plus a 48px bar gives 144px.
                        rcv.updatePadding(
                            bottom = dpToPx(48) + it
                        )
                    }
                }
            } else {
                WindowInsetsCompat.toWindowInsetsCompat(
                    rcv.rootWindowInsets
                ).getInsets(WindowInsetsCompat.Type.systemBars()).bottom.also {
                    rcv.updatePadding(
                        bottom = dpToPx(48) + it
                    )
                }
            }
            // Keeps the padding current whenever insets are dispatched again; the insets are
            // returned unconsumed so other views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(rcv) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(bottom = dpToPx(48) + systemBars.bottom)
                insets
            }
        }
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The factory makes a new PageResource for topicName on every invalidation, such as a
            // pull-to-refresh, and pages of 20 load without placeholders.
            val pager = Pager(
                config = PagingConfig(pageSize = 20, enablePlaceholders = false),
                pagingSourceFactory = { QAHomeListViewModel.PageResource(topicName) }
            )
            // One cached flow per view model: a rebuilt view collects it again and reuses the list.
            val flow = viewModel.questions ?: pager.flow.cachedIn(viewModel.viewModelScope).also { viewModel.questions = it }
            // The collection ends when the view is destroyed while the cached flow lives on in
            // viewModelScope; submitData replaces the adapter's list with each new PagingData.
            flow.collect {
                adapter.submitData(it)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): QaFragmentHomeListBinding {
        val inflate = QaFragmentHomeListBinding.inflate(inflater, container, false)
        return inflate
    }

    /**
     * Attached only between onResume and onPause, so it is never registered twice on the same
     * RecyclerView.
     */
    private val rvScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                // The stop signal goes to both the activity's and the parent's fragment manager,
                // while the moving signal goes only to the activity's.
                RecyclerView.SCROLL_STATE_IDLE -> {
                    activity?.supportFragmentManager?.setFragmentResult(
                        "ChildScroll",
                        Bundle().apply {
                            putBoolean("ChildScrollResult", false)
                        }
                    )
                    parentFragmentManager.setFragmentResult(
                        "ChildScroll",
                        Bundle().apply {
                            putBoolean("ChildScrollResult", false)
                        }
                    )
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Both directions count, but a callback must move more than 10px, e.g. dy = -12 posts
            // true while dy = 8 posts nothing.
            val dY = kotlin.math.abs(dy)
            if (dY > 10) {
                activity?.supportFragmentManager?.setFragmentResult(
                    "ChildScroll",
                    Bundle().apply {
                        putBoolean("ChildScrollResult", true)
                    }
                )
            }
        }
    }

    fun scrollToTop() {
        binding.rcv.scrollToPosition(0)
    }

    override fun onPause() {
        super.onPause()
        binding.rcv.removeOnScrollListener(rvScrollListener)
    }

    override fun onResume() {
        super.onResume()
        binding.rcv.addOnScrollListener(rvScrollListener)
        // The event is logged on every resume, but only when a tracking page was passed, with
        // trackingSource as its extra value.
        if (trackingPage.isNotEmpty()) {
            DAHelper.addEvent(
                "QandA",
                "QandA",
                "sxs_1000160",
                from = trackingPage,
                extValue1 = trackingSource
            )
        }
    }
}
