/*
 * Shows a paged list of notifications in a swipe-to-refresh RecyclerView, with a status layout
 * that switches between content and an error view. initView fits the title bar and list to the
 * system bars, creates the adapter and attaches it behind a load-more footer. initListener reads
 * that adapter, so it must run after initView has assigned it. Pull-to-refresh restarts paging,
 * the adapter's refresh load state drives the spinner and the status layout, and pages from a
 * Pager flow are fed into the adapter.
 */
package com.quavoro.message.ui.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.view.setMargins
import com.quavoro.message.databinding.MsgActivityNotificationBinding
import com.quavoro.message.ui.notification.model.NotificationViewModel.NotificationPagingSource
import com.quavoro.message.ui.notification.model.NotificationViewModel
import com.quavoro.message.ui.notification.rv.NotificationAdapter
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno

import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

@RouterAnno(host = "message", path = "notice", desc = "系统通知")
class NotificationActivity : StudentBindingActivity<MsgActivityNotificationBinding>() {
    companion object {
        /**
         * Builds an explicit intent only; the caller still has to start it.
         */
        fun createIntent(context: Context) = Intent(context, NotificationActivity::class.java)
    }

    private val viewModel: NotificationViewModel by viewModels()
    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: NotificationAdapter


    override fun initListener() {
        // adapter.refresh() discards the loaded pages and reloads from the start, which re-emits a
        // Loading refresh state below.
        viewBinding.refreshLayout.setOnRefreshListener { adapter.refresh() }
        lifecycleScope.launch {
            // Keying on the refresh state alone means append loads from scrolling never toggle the
            // spinner or the status layout.
            adapter.loadStateFlow.distinctUntilChangedBy { it.refresh }.collect {
                when (it.refresh) {
                    is LoadState.Loading -> viewBinding.refreshLayout.isRefreshing = true
                    is LoadState.Error -> viewBinding.refreshLayout.isRefreshing = false
                    is LoadState.NotLoading -> {
                        if (viewBinding.root.isAttachedToWindow) {
                            viewBinding.refreshLayout.isRefreshing = false
                            // With placeholders disabled, itemCount counts only loaded rows, so a
                            // refresh that returns nothing shows the error view.
                            if (adapter.itemCount == 0) viewBinding.stateFrameLayout.showErrorState()
                            else viewBinding.stateFrameLayout.showContent()
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // Initial load and later pages are both 10 items; initialLoadSize would otherwise
            // default to three pages (30). cachedIn keeps loaded pages for the lifetime of
            // lifecycleScope.
            Pager(PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10)) {
                NotificationPagingSource()
            }.flow.cachedIn(lifecycleScope).collect {
                adapter.submitData(it)
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        enableEdgeToEdge()
        val rootView = viewBinding.root
        // Insets are only available once the view is attached, so apply them after layout if needed
        if (rootView.rootWindowInsets == null) {
            rootView.post {
                if (rootView.rootWindowInsets == null) {
                    // Still no insets after layout: skip, and leave it to the listener below.
                    return@post
                }
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootView.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                viewBinding.titleBar.setMargins(top = insets.top)
                viewBinding.recyclerView.updatePadding(bottom = insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootView.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            viewBinding.titleBar.setMargins(top = insets.top)
            viewBinding.recyclerView.updatePadding(bottom = insets.bottom)
        }
        // Re-applies the same margin and padding on every inset dispatch and returns the insets
        // unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, compat ->
            val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
            viewBinding.titleBar.setMargins(top = insets.top)
            viewBinding.recyclerView.updatePadding(bottom = insets.bottom)
            compat
        }

        viewBinding.titleBar.addBackButton().onClick { finish() }

        adapter = NotificationAdapter(NotificationClickHandler(this, 1))
        // The RecyclerView holds the footer-wrapped adapter, while refresh and submitData go to
        // the inner adapter.
        viewBinding.recyclerView.adapter = adapter.withLoadMoreFooter()
        viewModel.initUIStateObserver()

        // Uses the same "message" and "notice" values as the router annotation's host and path.
        registerPageInOutDaWithSection("message", "notice", null)
    }

    override fun inflateBinding(): MsgActivityNotificationBinding {
        return MsgActivityNotificationBinding.inflate(layoutInflater)
    }
}
