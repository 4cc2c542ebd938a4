/*
 * Shows a paged list of followed questions and topics, with a count header, a one-row empty notice
 * and a load-more footer combined in one concatenated adapter. initView builds the adapter chain,
 * sets the bottom padding and starts the Pager, whose paging source callback writes each response
 * into the view model's focusResponse. initListener reacts to refresh load states to choose
 * between the content, empty and error pages and to end pull-to-refresh, and it copies the
 * focusResponse counts into the header. Scroll activity is reported to the activity's and the
 * parent's fragment managers as ChildScroll results.
 */
package com.quavoro.question.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.question.R
import com.quavoro.question.databinding.QaFragmentHomeFocusListBinding
import com.quavoro.question.ui.home.adapter.EmptyStatusAdapter
import com.quavoro.question.ui.home.adapter.FocusListAdapter
import com.quavoro.question.ui.home.adapter.FocusPageHeader
import com.quavoro.question.utils.SPUtils
import kotlin.math.abs
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class QAHomeFocusFragment: BaseViewBindingFragment<QaFragmentHomeFocusListBinding>() {

    private val viewModel by viewModels<QAHomeFocusVM>()
    /**
     * Public and built when the fragment is constructed, so it outlives each view; the load-state
     * collector and the Pager both write to this one instance.
     */
    val adapter = FocusListAdapter(HomeActionHandler(this))
    /**
     * Read on first access from the "entrSource" argument; a missing value becomes empty, which
     * turns off the onResume event. requireArguments throws if the fragment has no arguments.
     */
    private val referrer: String by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString("entrSource").orEmpty() }
    private val pageName: String = "问答首页"

    /**
     * Created on first access, which happens in initView; the cast throws if FocusFragmentAction
     * does not return a FocusPageHeader.
     */
    private val lazyHeader: Lazy<FocusPageHeader> =
        lazy(LazyThreadSafetyMode.NONE) { FocusFragmentAction(this, 4).invoke() as FocusPageHeader }
    private val lazyEmptyAdapter: Lazy<EmptyStatusAdapter> =
        lazy(LazyThreadSafetyMode.NONE) { EmptyStatusAdapter() }

    override fun initListener() {
        binding.rcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // When scrolling stops, false is sent to both the activity's and the parent's fragment
            // manager, so both listeners learn that the child list is at rest.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    activity?.supportFragmentManager?.setFragmentResult("ChildScroll", Bundle().apply {
                        putBoolean("ChildScrollResult", false)
                    })
                    parentFragmentManager.setFragmentResult("ChildScroll", Bundle().apply {
                        putBoolean("ChildScrollResult", false)
                    })
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only vertical moves larger than 10 px count: dy = 8 sends nothing, while dy =
                // -15 sends true, and only to the activity's manager.
                if (abs(dy) > 10) {
                    activity?.supportFragmentManager?.setFragmentResult("ChildScroll", Bundle().apply {
                        putBoolean("ChildScrollResult", true)
                    })
                }
            }
        })

        binding.refreshLayout.setOnRefreshListener {
            adapter.refresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The collector runs only when the combined refresh state changes, but the branches
            // below test the source's refresh state.
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect { state ->
                    if (state.source.refresh !is LoadState.Loading) {
                        // The loaded signal is sent on NotLoading and on Error, so it fires even
                        // when the first load fails.
                        activity?.supportFragmentManager?.setFragmentResult("key_page_loaded", Bundle().apply {
                            putBoolean("loaded", true)
                        })
                    }

                    when (state.source.refresh) {
                        is LoadState.NotLoading -> {
                            val listSize = adapter.itemCount
                            val emptyAdapter = lazyEmptyAdapter.value
                            // The whole page counts as empty only when the list and the header
                            // both have no items, for example 0 list items and 0 header items.
                            val empty =  listSize == 0 && lazyHeader.value.itemCount == 0

                            if (empty) {
                                binding.sflRcv.showEmptyState()
                                if (emptyAdapter.showEmptyState) {
                                    emptyAdapter.showEmptyState = false
                                    emptyAdapter.notifyItemRemoved(FIRST_INDEX)
                                }
                            } else {
                                // Example: the header has 1 item and the list has 0, so the
                                // content page stays visible and the empty row is inserted below
                                // the header; the showEmptyState checks stop a second insert or
                                // remove.
                                if (adapter.itemCount == 0) {
                                    binding.sflRcv.showContent()
                                    if (!emptyAdapter.showEmptyState) {
                                        emptyAdapter.showEmptyState = true
                                        emptyAdapter.notifyItemInserted(FIRST_INDEX)
                                    }
                                } else {
                                    binding.sflRcv.showContent()
                                    if (emptyAdapter.showEmptyState) {
                                        emptyAdapter.showEmptyState = false
                                        emptyAdapter.notifyItemRemoved(FIRST_INDEX)
                                    }
                                }
                            }

                            // The Loading branch always sets isRefreshing, so every completed
                            // refresh, the first one included, ends the spinner and jumps to the
                            // top.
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
                            // The retry button refreshes the same adapter, which passes through
                            // Loading again.
                            binding.sflRcv.showErrorState(tryAgainCallback = { adapter.refresh() })
                        }
                    }
                }
        }

        viewModel.focusResponse.observe(viewLifecycleOwner, Observer {
            // When the response has no items and no topics, row 0 of the list adapter is redrawn.
            if (it.qaItem.isEmpty() && it.focusToic.isEmpty()) {
                adapter.notifyItemChanged(0)
            }
            // Stored as a pair of question count and topic count, then redrawn in full.
            lazyHeader.value.counts = it.focusQuestionNum to it.focusTopicNum
            lazyHeader.value.notifyDataSetChanged()
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.sflRcv.setManager(DefaultStatePageManager().also {
            it.emptyImageRes = R.drawable.my_empty_2
            it.setDefaultEmptyText("暂无内容，快去发布问题吧～")
            it.setErrorImageRes(R.drawable.my_empty_7)
            it.defaultErrorText = "内容走丢了，请稍后再试"
        })

        val listBinding = binding

        // The header is added at index 0, in front of the list; the empty adapter is appended at
        // the end.
        val concatAdapter = adapter.withLoadMoreFooter()

        concatAdapter.addAdapter(0, lazyHeader.value)
        concatAdapter.addAdapter(lazyEmptyAdapter.value)

        val recyclerView = listBinding.rcv
        recyclerView.adapter = concatAdapter

        recyclerView.addOnChildAttachStateChangeListener(object: RecyclerView.OnChildAttachStateChangeListener {

            override fun onChildViewAttachedToWindow(view: View) {
                val markString = getString(R.string.focus_empty_flag)
                val tag = view.tag
                // equals returns false for a null tag, so only rows tagged with the
                // focus_empty_flag string go on to save topics.
                if (markString.equals(tag)) {
                    viewModel.focusResponse.value?.let {
                        val topicItems = it.focusToic
                        if (topicItems.isNotEmpty()) {
                            // 记录当前关注话题的签名
                            val signature = SPUtils.FocusTopicChangedRecord.serialize(topicItems)
                            SPUtils.FocusTopicChangedRecord.preferences.edit()
                                .putString("focus_topics", signature)
                                .apply()
                        }
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })

        // 调整列表底部padding
        if (recyclerView.rootWindowInsets == null) {
            // Before the view is attached there are no root insets, so the padding is retried
            // after the next layout pass; if the insets are still missing, the insets listener
            // below sets it later.
            recyclerView.post {
                if (recyclerView.rootWindowInsets == null) {
                    return@post
                }
                val systemBars = WindowInsetsCompat.toWindowInsetsCompat(recyclerView.rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // Example: a bottom inset of 63 px plus 48 dp at density 3 (144 px) gives 207 px
                // of bottom padding.
                val padding = systemBars.bottom + listBinding.dpToPx(48)
                recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, padding)
            }
        } else {
            val systemBars = WindowInsetsCompat.toWindowInsetsCompat(recyclerView.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            val padding = systemBars.bottom + listBinding.dpToPx(48)
            recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, padding)
        }
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val padding = systemBars.bottom + listBinding.dpToPx(48)
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, padding)
            // The insets are returned unconsumed, so other views still receive them.
            insets
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Pages of 20 with no placeholders; each refresh builds a new PageResource from the
            // current viewModel.page.
            val source = Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
                QAHomeFocusVM.PageResource(viewModel.page) { response, type ->
                    viewModel.focusResponse.postValue(response)
                    viewModel.page = type
                }
            }.flow
            // Collecting in the view lifecycle scope stops when the view is destroyed; submitData
            // suspends until the next PagingData replaces the current one.
            viewModel.getListFollow(source).collect {
                adapter.submitData(it)
            }
        }
    }

    /**
     * Reloads the whole list; the index and topic id are not read.
     */
    private fun onTopicRemove(index: Int, topicId: String?) {
        adapter.refresh()
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): QaFragmentHomeFocusListBinding = QaFragmentHomeFocusListBinding.inflate(layoutInflater, container, false)

    override fun onResume() {
        super.onResume()
        // The event is logged on every resume while a referrer is present, with the page name as
        // its source.
        if (referrer.isNotEmpty()) {
            DAHelper.addEvent("QandA", "QandA", "sxs_1000160", extValue = referrer, utmSource = pageName)
        }
    }

    companion object {
        /**
         * Position of the single row inside the empty adapter, used for its insert and remove
         * notices.
         */
        const val FIRST_INDEX = 0
    }
}
