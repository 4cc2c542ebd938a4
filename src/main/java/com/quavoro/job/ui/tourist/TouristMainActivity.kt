/*
 * Shows a paged list of positions with pull-to-refresh, and keeps its views clear of the system
 * bars. A Pager builds pages from TouristViewModel.DataPageSource and feeds them into a
 * PositionListAdapter. A second collector reads the adapter's load states to switch the state
 * layout between empty, content and error, and to stop the refresh spinner. The back press, the
 * primary button and the adapter each hand their event to a TouristMainAction, each with its own
 * integer.
 */
package com.quavoro.job.ui.tourist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.job.databinding.JobActivityTouristMainBinding
import com.quavoro.job.ui.tourist.adapter.PositionListAdapter
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import kotlinx.coroutines.launch

class TouristMainActivity : StudentActivity(true) {

    private val binding by viewBinding(JobActivityTouristMainBinding::inflate)
    private val viewModel by viewModels<TouristViewModel>()
    /**
     * The adapter is built when the activity is constructed, so its TouristMainAction holds this
     * activity from the start.
     */
    val adapter = PositionListAdapter(TouristMainAction(this, 2))

    override fun initListener() {
        lifecycleScope.launch {
            // Pages hold 20 items with no placeholders. The factory lambda makes a new
            // DataPageSource each time the adapter refreshes. The collect call suspends for the
            // life of the scope, which is why load states need their own launch.
            Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) { TouristViewModel.DataPageSource() }
                .flow.cachedIn(lifecycleScope).collect { adapter.submitData(it) }
        }
        lifecycleScope.launch {
            adapter.loadStateFlow.collect {
                // Only the source's refresh state is read, so appends shown by the footer never
                // touch the spinner or the state layout.
                when (val state = it.source.refresh) {
                    is LoadState.NotLoading -> {
                        // This runs once a refresh finishes: zero items shows the empty state,
                        // otherwise the list.
                        if (adapter.itemCount == 0) binding.stateLayout.showEmptyState()
                        else binding.stateLayout.showContent()
                        binding.refreshLayout.let {
                            // Any refresh load, the first one included, turns the spinner on, so
                            // each completed refresh jumps the list back to the top.
                            if (it.isRefreshing) {
                                it.isRefreshing = false
                                binding.recyclerView.scrollToPosition(0)
                            }
                        }
                    }
                    is LoadState.Loading -> binding.refreshLayout.isRefreshing = true
                    is LoadState.Error -> {
                        binding.refreshLayout.isRefreshing = false
                        binding.stateLayout.showErrorState(state.error.message)
                    }
                }
            }
        }
        // adapter.refresh invalidates the current source, and the Pager factory then supplies a
        // new one.
        binding.refreshLayout.setOnRefreshListener { adapter.refresh() }
        binding.primaryButton.onClick { TouristMainAction(this, 1)(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val root = binding.root

        // Keeps the title bar below the status bar and the list content above the navigation bar
        fun applySystemBarInsets(inset: Insets) {
            binding.titleBar.updateLayoutParams<MarginLayoutParams> {
                topMargin = inset.top
            }
            binding.recyclerView.updatePadding(
                bottom = dpToPx(80, this) + inset.bottom
            )
            binding.contentLayout.updatePadding(
                bottom = inset.bottom
            )
        }

        // Insets are null until the view is attached. Posting waits for that, and the check inside
        // skips the call if they are still missing, leaving it to the listener below.
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) return@post
                applySystemBarInsets(
                    WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                )
            }
        } else {
            applySystemBarInsets(
                WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
            )
        }
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            applySystemBarInsets(insets.getInsets(WindowInsetsCompat.Type.systemBars()))
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        // While this callback is enabled, the default back handling does not run.
        onBackPressedDispatcher.addCallback(this) { TouristMainAction(this@TouristMainActivity, 0)(this) }
        binding.let {
            it.recyclerView.addItemDecoration(PositionListAdapter.SimpleDecoration())
            // The RecyclerView holds the footer wrapper, while paged data still goes to the
            // adapter field.
            it.recyclerView.adapter = adapter.withLoadMoreFooter()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TouristMainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
