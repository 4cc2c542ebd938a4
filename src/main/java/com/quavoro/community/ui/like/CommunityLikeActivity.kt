/*
 * Shows a paged list of users who liked one post, with pull-to-refresh and load-more at the end of
 * the list. initView hands results from the view model's two LiveData streams to
 * LikeActivityCallback. initData pads the layout for the system bars and wires the adapter,
 * trailing loader and refresh listener. Paging lives in the view model: refresh and the first load
 * set page to 1, while load-more calls loadLikeList without changing page.
 */
package com.quavoro.community.ui.like

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.utils.rvadapter.AppTrailingLoadStateAdapter
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityActivityLikeBinding
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import kotlin.LazyThreadSafetyMode
import kotlin.Lazy
import kotlin.lazy

class CommunityLikeActivity : StudentBindingActivity<CommunityActivityLikeBinding>() {
    /** The post whose likes are listed (extra "id"). */
    val postUuid by lazy(LazyThreadSafetyMode.NONE) { LikeActivityInitializer(0, this).invoke() as String }
    /**
     * NONE skips synchronization, so this should first be read on the main thread, which is where
     * viewModels asks for it.
     */
    private val viewModelFactory by lazy(LazyThreadSafetyMode.NONE) {
        LikeActivityInitializer(1, this).invoke() as ViewModelProvider.Factory
    }
    private val viewModel: CommunityLikeVM by viewModels { viewModelFactory }
    /**
     * A Lazy rather than a delegated property, so callers go through adapter.value.
     */
    internal val adapter: Lazy<CommunityLikeAdapter> = lazy(LazyThreadSafetyMode.NONE) { CommunityLikeAdapter() }
    /**
     * Assigned in initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var helper: QuickAdapterHelper

    override fun inflateBinding() = CommunityActivityLikeBinding.inflate(layoutInflater)

    override fun initView() {
        viewModel.likeListLiveData.observe(this) {
            LikeActivityCallback(1, this).invoke(it)
        }
        viewModel.resultLiveData.observe(this) {
            LikeActivityCallback(2, this).invoke(it)
        }
    }

    override fun initData(bundle: Bundle?) {
        enableEdgeToEdge()
        val rootLayout = binding.root
        // Insets are null until the view is attached, so the code retries once via post; if they
        // are still null, the listener below sets the padding.
        if (rootLayout.rootWindowInsets == null) {
            rootLayout.post {
                if (rootLayout.rootWindowInsets == null) {
                    return@post
                }
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // The top inset pads the root below the status bar, and the bottom inset pads the
                // list so its last rows clear the navigation bar.
                rootLayout.setPadding(
                    rootLayout.paddingLeft,
                    insets.top,
                    rootLayout.paddingRight,
                    rootLayout.paddingBottom,
                )
                binding.recyclerView.setPadding(
                    binding.recyclerView.paddingLeft,
                    binding.recyclerView.paddingTop,
                    binding.recyclerView.paddingRight,
                    insets.bottom,
                )
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            rootLayout.setPadding(
                rootLayout.paddingLeft,
                insets.top,
                rootLayout.paddingRight,
                rootLayout.paddingBottom,
            )
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                insets.bottom,
            )
        }
        // Re-applies the same padding whenever the insets change; returning windowInsets
        // unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                v.paddingLeft,
                insets.top,
                v.paddingRight,
                v.paddingBottom,
            )
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                insets.bottom,
            )
            windowInsets
        }

        binding.titleBar.addBackButton().onClick { finish() }
        // With the state view on, an empty list shows base_state_empty instead of rows.
        adapter.value.isStateViewEnable = true
        adapter.value.setStateViewLayout(this, com.quavoro.baselibrary.R.layout.base_state_empty)
        val builder = QuickAdapterHelper.Builder(adapter.value)
        val trailingAdapter = AppTrailingLoadStateAdapter(true)
        trailingAdapter.setOnLoadMoreListener(
            object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    viewModel.loadLikeList()
                }

                override fun isAllowLoading(): Boolean {
                    // Blocks load-more while a refresh runs, so a page-1 reload and a next-page
                    // load never overlap.
                    return !binding.refreshLayout.isRefreshing
                }

                override fun onFailRetry() {
                    viewModel.loadLikeList()
                }
            }
        )
        builder.setTrailingLoadStateAdapter(trailingAdapter)

        this.helper = builder.build()
        // The list gets the helper's combined adapter, not adapter.value, so the trailing
        // load-state footer follows the rows.
        binding.recyclerView.adapter = this.helper.adapter

        binding.refreshLayout.setOnRefreshListener {
            viewModel.page = 1
            viewModel.loadLikeList()
        }
    }

    override fun initListener() {
        // Shows the spinner for the first load, which also keeps isAllowLoading false until it
        // ends.
        binding.refreshLayout.isRefreshing = true
        viewModel.page = 1
        viewModel.loadLikeList()
    }

    companion object
}
