/*
 * Shows a pull-to-refresh, paged list inside a status-bar-aware screen. A Pager built on
 * TabloidVM.TabloidPageResource streams pages into TabloidAdapter. The adapter's refresh load
 * state then drives both the swipe spinner and the state layout, which switches between empty,
 * content and error. Item clicks and the back button go to TabloidActionHandler. System-bar insets
 * become the root's top padding and the list's bottom padding.
 */
package com.quavoro.message.ui.tabloid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgActivityTabloidBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@RouterAnno(host = "message", path = "tabloid", desc = "空宣小报")
class TabloidActivity : StudentBindingActivity<MsgActivityTabloidBinding>() {

    companion object {


        /**
         * Launches with an explicit intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TabloidActivity::class.java))
        }
    }


    private val viewModel: TabloidVM by viewModels()

    /**
     * Built when the activity is constructed and given the activity itself. It supplies the
     * item-click handler for the adapter and the back-button handler.
     */
    private val actionHandler = TabloidActionHandler(this)

    /**
     * The adapter is created on first access from the main thread, so no lock is used.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { TabloidAdapter(actionHandler.itemClickHandler) }

    override fun initListener() {

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Invalidates the current paging source. The resulting Loading refresh state is picked
            // up by the collector below.
            adapter.refresh()
        }

        lifecycleScope.launch {
            // Only the refresh state is handled here; append progress is shown by the footer
            // adapter. collectLatest drops the handling of a stale state when a newer one arrives.
            adapter.loadStateFlow.collectLatest { // 观察刷新状态
                when (it.refresh) {
                    is LoadState.Loading -> {
                        binding.swipeRefreshLayout.isRefreshing = true
                    }

                    is LoadState.NotLoading -> {
                        // A refresh that finishes with zero items, for example an empty first
                        // page, shows the empty state instead of a blank list.
                        if (adapter.itemCount == 0) {
                            binding.stateFrameLayout.showEmptyState()
                        } else {
                            binding.stateFrameLayout.showContent()
                        }
                        binding.swipeRefreshLayout.isRefreshing = false
                    }

                    is LoadState.Error -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                        // The explicit cast is needed because `it.refresh` cannot be smart-cast.
                        // The error message passed on may be null.
                        binding.stateFrameLayout.showErrorState((it.refresh as LoadState.Error).error.message)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        binding.root.run {
            if (rootWindowInsets == null) { // 尚未附加到窗口，布局后再取 insets
                // Posting defers the work until after layout. The null check is repeated because
                // attachment is still not guaranteed by then.
                post {
                    if (rootWindowInsets != null) {
                        val system = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
                            .getInsets(WindowInsetsCompat.Type.systemBars())
                        // Only the top padding changes here, so the root clears the status bar.
                        // The list's bottom padding clears the navigation bar, letting the last
                        // items scroll above it.
                        setPadding(paddingLeft, system.top, paddingRight, paddingBottom)
                        binding.recyclerView.run {
                            setPadding(
                                paddingLeft, paddingTop, paddingRight, system.bottom
                            )
                        }
                    }
                }
            } else {
                val system = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                setPadding(paddingLeft, system.top, paddingRight, paddingBottom)
                binding.recyclerView.run {
                    setPadding(
                        paddingLeft, paddingTop, paddingRight, system.bottom
                    )
                }
            }

            // Reapplies the padding on every inset dispatch. It returns the insets unconsumed so
            // that child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                val system = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                )
                v.setPadding(v.paddingLeft, system.top, v.paddingRight, v.paddingBottom)
                binding.recyclerView.run {
                    setPadding(
                        paddingLeft, paddingTop, paddingRight, system.bottom
                    )
                }
                insets
            }

        }
        binding.swipeRefreshLayout.setColorSchemeColors(getColor(R.color.common_accent_color))

        binding.titleBar.addBackButton().onClick(actionHandler.backHandler)
        binding.recyclerView.apply {
            addItemDecoration(TabloidAdapter.SimpleItemDecoration())
            // The footer wrapper appends a "reached the bottom" row below the paged items.
            adapter = this@TabloidActivity.adapter.withLoadMoreFooter("已经划到底了～")
        }

        lifecycleScope.launch {
            // The factory lambda creates a new source on each invalidation, so adapter.refresh()
            // gets a fresh instance. Pages hold 20 items and use no placeholders.
            Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) { TabloidVM.TabloidPageResource() }
                .flow
                .cachedIn(lifecycleScope)
                .collect {
                    adapter.submitData(it)
                }
        }
    }

    override fun inflateBinding(): MsgActivityTabloidBinding = MsgActivityTabloidBinding.inflate(layoutInflater)
}
