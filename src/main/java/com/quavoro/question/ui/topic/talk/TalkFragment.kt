/*
 * Shows a topic's discussion as a paged list with a header row above it and a floating image that
 * slides off screen while the list scrolls. A Pager built in initListener asks the view model for
 * each PageSource and feeds the list adapter. The adapter's refresh load state drives the state
 * page (skeleton, empty, error or content) and the swipe-refresh spinner. The scroll listener is
 * attached only between onResume and onPause and calls animateSidebar, which keeps the current
 * hide and show animators in two fields; onDestroyView cancels and clears them.
 */
package com.quavoro.question.ui.topic.talk

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.utils.showSkeleton
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaFragmentTopicTalkBinding
import com.quavoro.question.ui.home.adapter.QuestionListAdapter
import com.quavoro.question.ui.topic.talk.adapter.HeaderAdapter
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs

class TalkFragment : BaseViewBindingFragment<QaFragmentTopicTalkBinding>() {
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this value must only be read from one
     * thread, such as the main thread.
     */
    val topicId: Long by lazy(LazyThreadSafetyMode.NONE) { TalkSupplier(this, 0).invoke() as Long }
    val viewModel by viewModels<TalkViewModel>(factoryProducer = { TalkSupplier(this, 1).invoke() as ViewModelProvider.Factory })
    /**
     * The header starts with HOT selected; later changes arrive through the typeListener set in
     * initListener.
     */
    val headerAdapter = HeaderAdapter().apply {
        selectedType = SelectedType.HOT
    }
    val listAdapter = QuestionListAdapter()
    private var hideAnimator: ValueAnimator? = null
    private var showAnimator: ValueAnimator? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.sfl2.showSkeleton(TalkActionHandler(this, 0))


        // The manager places its empty and error views 60dp from the top and sets their images and
        // texts.
        binding.sfl2.setManager(DefaultStatePageManager().apply {
            setTopPadding(dpToPx(60))
            emptyImageRes = R.drawable.no_dt
            setDefaultEmptyText("快来参与互动吧～")
            setErrorImageRes(R.drawable.no_nr)
            defaultErrorText = "内容走丢了，请稍后再试"
        })

        // The header adapter is inserted at index 0 of the combined adapter, ahead of the list and
        // its load-more footer, so the header's first row sits at adapter position 0, which
        // SimpleDecoration relies on.
        val adapter = listAdapter.withLoadMoreFooter()
            .apply {
                addAdapter(0, headerAdapter)
            }
        binding.rcvTalk.adapter = adapter
        binding.rcvTalk.addItemDecoration(SimpleDecoration())
    }

    override fun initListener() {
        // Results posted under the key k_q_talk reach the listener only while the view lifecycle
        // is at least started, and the listener is removed when that lifecycle is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "k_q_talk",
            viewLifecycleOwner,
            TalkRefreshListener(this)
        )
        listAdapter.onItemClickListener = TalkActionHandler(this, 1)
        binding.img.onClick(TalkActionHandler(this, 2))
        binding.refreshLayout.setOnRefreshListener(TalkRefreshListener(this))
        headerAdapter.typeListener = TalkActionHandler(this, 3)
        viewLifecycleOwner.lifecycleScope.launch {
            // Only changes of the source refresh state pass this filter, so appending later pages
            // does not toggle the spinner or the state page.
            listAdapter.loadStateFlow.distinctUntilChangedBy { it.source.refresh }.collect {
                when (val state = it.source.refresh) {
                    is LoadState.NotLoading -> {
                        // itemCount here counts list rows only, not the header or footer, so a
                        // refresh that returns no rows shows the empty state.
                        if (listAdapter.itemCount == 0) {
                            binding.sfl2.showEmptyState {
                                TalkSupplier(this@TalkFragment, 2).invoke()
                            }
                        } else {
                            binding.sfl2.showContent()
                        }
                        binding.refreshLayout.isRefreshing = false
                    }

                    is LoadState.Loading -> {
                        binding.refreshLayout.isRefreshing = true
                    }

                    is LoadState.Error -> {
                        // The error text comes from the exception message, which may be null.
                        binding.refreshLayout.isRefreshing = false
                        binding.sfl2.showErrorState(state.error.message)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Pages of 20 rows without placeholders start from a null key; the lambda is asked for
            // a new PageSource each time the previous one is invalidated, because a PagingSource
            // cannot be reused.
            Pager(PagingConfig(pageSize = 20, enablePlaceholders = false), null) { TalkSupplier(viewModel, 3).invoke() as TalkViewModel.PageSource }
                .flow.cachedIn(viewLifecycleOwner.lifecycleScope).collect {
                    listAdapter.submitData(it)
                }
        }

        viewModel.pagesLiveData.observe(viewLifecycleOwner, TalkActionHandler(this, 4))
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): QaFragmentTopicTalkBinding {
        val view = layoutInflater.inflate(
            R.layout.qa_fragment_topic_talk,
            container, false
        )

        return QaFragmentTopicTalkBinding.bind(view)
    }

    companion object {
        /**
         * SimpleDecoration compares adapter positions against this value; position 0 is the header
         * row.
         */
        const val UNUSED_INDEX = 0

        /**
         * Slides the image view out to the side while the list scrolls and
         * brings it back once scrolling has stopped.
         */
        private fun TalkFragment.animateSidebar(isScrolling: Boolean) {
            // Nothing is animated once the fragment is detached.
            if (isDetached) {
                return
            }

            if (isScrolling) {
                val hider = hideAnimator
                // A new hide starts only when none is running, so the repeated onScrolled calls of
                // one fling do not restart it. A pending or running show is cancelled first, so
                // the two never drive translationX at once.
                if (hider == null || !hider.isRunning) {
                    showAnimator?.cancel()

                    // The hide runs from the current offset to the image width plus its end
                    // margin. For example, a 48px image with a 16px margin ends at 64px, fully
                    // past the edge. Starting from the current value keeps an interrupted show
                    // from jumping.
                    val animator = ValueAnimator.ofFloat(
                        binding.img.translationX,
                        (binding.img.width + ((binding.img.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)).toFloat()
                    )
                    animator.duration = 200
                    animator.addUpdateListener(TalkTranslationListener(this, 0))
                    animator.start()
                    hideAnimator = animator
                }
            } else {
                // If the image is already at rest, no show is scheduled.
                if (binding.img.translationX != 0f) {
                    val shower = showAnimator
                    // isStarted is already true during the 800ms start delay, so another idle
                    // event in that window does not queue a second show.
                    if (shower == null || !shower.isStarted) {
                        val animator =
                            ValueAnimator.ofFloat(binding.img.translationX, 0f).apply {
                                duration = 200
                                startDelay = 800
                                addUpdateListener(TalkTranslationListener(this@animateSidebar, 1))
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {
                                        // Stops a hide still running when the show begins, so only
                                        // one animator moves the image.
                                        hideAnimator?.cancel()
                                    }

                                    override fun onAnimationEnd(animation: Animator) {
                                    }

                                    override fun onAnimationCancel(animation: Animator) {
                                    }

                                    override fun onAnimationRepeat(animation: Animator) {
                                    }
                                })
                            }
                        animator.start()
                        showAnimator = animator
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is added on resume and removed on pause, so it is never registered twice
        // and does not animate while the fragment is paused.
        binding.rcvTalk.addOnScrollListener(scrollListener)
    }

    override fun onPause() {
        super.onPause()
        binding.rcvTalk.removeOnScrollListener(scrollListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both animators are cancelled so no animation keeps running after the view is gone. They
        // are then cleared so the next view starts fresh ones.
        showAnimator?.cancel()
        hideAnimator?.cancel()
        showAnimator = null
        hideAnimator = null
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Idle calls animateSidebar(false), which brings the image back after an 800ms delay.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                animateSidebar(false)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only vertical moves over 10 pixels per callback count as scrolling, so small drifts
            // leave the image in place.
            if (abs(dy) > 10) {
                animateSidebar(true)
            }
        }
    }

    // Adds bottom spacing to every item except the header at position 0.
    class SimpleDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A view being removed reports NO_POSITION (-1), which also differs from 0 and so gets
            // the spacing.
            val pos = parent.getChildAdapterPosition(view)
            if (pos != UNUSED_INDEX) {
                outRect.bottom = 6.dpToPx(parent)
            }
        }

    }
}
