/*
 * Shows a calendar search screen: the search bar slides in from the top and the keyboard opens,
 * and pressing the search key starts a paged query whose results fill a RecyclerView with a
 * load-more footer. initListener creates one adapter, and both the search handler and a separate
 * load-state collector use it. While the screen is resumed, that collector switches the state
 * layout between empty, content and error, and scrolls back to the top. Cancel and the separator
 * play slide-out animations, and the activity finishes only when the results area's animation
 * ends, with no system transition.
 */
package com.quavoro.calendar.ui.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.ktutils.core.enableEdgeToEdge
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.calendar.R
import com.quavoro.calendar.databinding.CalendarSearchActivityBinding
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.hideSoftInput
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class CalendarSearchActivity : StudentBindingActivity<CalendarSearchActivityBinding>() {

    companion object {
        /**
         * This is the adapter position scrolled to after every finished refresh, so each new
         * result list opens at its first item.
         */
        const val startPosition = 0
    }

    private val viewModel: CalendarSearchVM by viewModels()
    private val daPage = DAHelper.DAPage().apply { pageName = "calendar_search" }
    /**
     * Holds the coroutine that collects the current search's pages. It is replaced on each search,
     * so only one query feeds the adapter at a time.
     */
    private var searchJob: Job? = null

    override fun initListener() {
        val adapter = SearchCalendarAdapter(SearchCalendarAdapter.Differ())
        adapter.keyword = ""
        binding.searchEditText.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is read once here, so later edits don't change a query that is already
                // running.
                val keywords = textView.text.toString()
                // Every search cancels the previous collection and starts a new one on its own Pager. Within one flow,
                // collectLatest drops an unfinished handler when a newer PagingData arrives.
                searchJob?.cancel()
                // Because cachedIn receives this coroutine's scope, the cached pages of a search
                // are dropped when the next search cancels its job.
                searchJob = lifecycleScope.launch {
                    // 每次查询使用一个新的 Pager 实例
                    Pager(
                        config = PagingConfig(
                            pageSize = 20,
                            enablePlaceholders = false
                        )
                    ) {
                        // Each Pager builds a new paging source for the captured text. With page
                        // size 20 and no placeholders, the list grows only by items that have
                        // actually loaded.
                        CalendarSearchVM.SearchPageResource(keywords)
                    }.flow.cachedIn(this).collectLatest { data ->
                        adapter.keyword = keywords
                        adapter.submitData(data)
                    }
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // The RecyclerView gets the footer wrapper, while searches still submit their data to the
        // inner adapter.
        binding.recyclerView.adapter = adapter.withLoadMoreFooter("已经划到底了~")

        lifecycleScope.launch {
            // Collection runs only while the screen is RESUMED and restarts on each resume, so the
            // current refresh state is handled again after the user returns.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                adapter.loadStateFlow
                    // Only emit when REFRESH LoadState changes.
                    .distinctUntilChangedBy { it.refresh }
                    .collect {
                        // Branches on source.refresh, the paging source's own state, while the
                        // deduplication above compares the combined refresh state.
                        when (val state = it.source.refresh) {
                            is LoadState.NotLoading -> {
                                if (binding.rootLayout.isAttachedToWindow) {
                                    // For example, a search that matches nothing ends NotLoading
                                    // with itemCount 0 and shows the empty page; one or more rows
                                    // shows the list.
                                    if (adapter.itemCount == 0) {
                                        binding.stateFrameLayout.showEmptyState()
                                    } else {
                                        binding.stateFrameLayout.showContent()
                                    }
                                    binding.recyclerView.scrollToPosition(startPosition)
                                }
                            }

                            is LoadState.Loading -> {
                            }

                            is LoadState.Error -> {
                                // The same message, possibly null, is shown both as a toast and on
                                // the error page.
                                val thr = state.error
                                showToast(thr.message)
                                binding.stateFrameLayout.showErrorState(thr.message)
                            }
                        }
                    }
            }
        }

        binding.cancelTextView.onClick {
            finishAnim()
        }

        binding.separatorView.onClick {
            finishAnim()
        }

        binding.backImageView.onClick {
            // Clearing only empties the field; no new search starts, so the current results stay
            // visible.
            binding.searchEditText.text?.clear()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Edge-to-edge drawing puts content under the system bars, so the root is padded by the
        // top inset plus 10 dp and by the bottom inset. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { view, insets ->
            val top = insets.systemWindowInsetTop
            val bottom = insets.systemWindowInsetBottom
            val rootLayout = view as ConstraintLayout
            rootLayout.setPadding(0, top + 10.dpToPx(this@CalendarSearchActivity), 0, bottom)
            insets
        }

        binding.stateFrameLayout.setManager(DefaultStatePageManager().apply {
            emptyImageRes = R.drawable.empty_page_calendar
            setTopPadding(105.dpToPx(this@CalendarSearchActivity))
            setDefaultEmptyText("暂无日程")
        })

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button is visible only while the field has text.
                binding.backImageView.visibility =
                    if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        //动画
        val animation: TranslateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            -1f, Animation.RELATIVE_TO_SELF,
            0f
        )
        animation.duration = 300
        // Slides the search bar down into place from one full height of itself above, over 300 ms.
        binding.searchLayout.startAnimation(animation)

        // Posting to the field queues the focus and keyboard request to run after initView
        // returns.
        binding.searchEditText.post {
            //软键盘弹出
            binding.searchEditText.requestFocus()

            binding.searchEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                .let { it as InputMethodManager }
                .showSoftInput(binding.searchEditText, 0)

        }
    }

    override fun inflateBinding(): CalendarSearchActivityBinding {
        return CalendarSearchActivityBinding.inflate(layoutInflater)
    }

    override fun finish() {
        super.finish()
        // Removing the system exit animation leaves only the slide animations from finishAnim.
        overridePendingTransition(0, 0)
    }

    /**
     * Hides the keyboard, then over 300 ms slides the search bar up by its own height and the
     * results area down by its own height. finish is called only from the end of the results
     * animation, so the activity remains until that slide completes.
     */
    fun finishAnim() {
        hideSoftInput()

        //返回动画
        val animation: TranslateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            -1f
        )
        animation.duration = 300
        binding.searchLayout.startAnimation(animation)

        val animation2: TranslateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            1f
        )
        animation2.duration = 300
        animation2.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                finish()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        binding.stateFrameLayout.startAnimation(animation2)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen pauses, whatever the cause.
        hideSoftInputFromView(binding.searchEditText)
    }
}
