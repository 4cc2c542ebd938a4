/*
 * Screen that lists live rooms from MainViewModel. Swipe-to-refresh and the first load in
 * initListener call refresh. Scrolling to the end goes through the trailing load-state footer and
 * MainActivityLoadMoreListener, and room taps go to MainActivityRoomClickListener. Each LiveData
 * the view model exposes is observed by a MainActivityHandler tagged with its own code. The root
 * view and list are padded for system bars because the window is drawn edge to edge.
 */
package com.quavoro.hr_double_push.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.baselibrary.extension.addDivider
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr_double_push.R
import com.quavoro.hr_double_push.adapter.LiveRoomAdapter
import com.quavoro.hr_double_push.databinding.HrPushActivityMainBinding
import com.quavoro.hr_double_push.ui.viewmodel.MainViewModel
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.anno.RouterAnno
import kotlin.LazyThreadSafetyMode

@RouterAnno(
    scheme = "shixisenghr",
    hostAndPath = "live/double_select_live/list",
)
class MainActivity : HRBaseActivity(false) {

    val viewModel by viewModels<MainViewModel>()
    val viewBinding: HrPushActivityMainBinding by viewBinding(HrPushActivityMainBinding::inflate)

    /**
     * Created on first use without locking, so it must only be touched from the main thread; the
     * click listener is attached once here.
     */
    internal val adapter: LiveRoomAdapter by lazy(LazyThreadSafetyMode.NONE) {
        LiveRoomAdapter().apply {
            setOnRoomClickListener(MainActivityRoomClickListener(this@MainActivity))
        }
    }

    /**
     * Wraps the adapter so a trailing load-state item is appended whose load and retry events
     * reach MainActivityLoadMoreListener.
     */
    internal val adapterHelper: QuickAdapterHelper by lazy(LazyThreadSafetyMode.NONE) {
        QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(MainActivityLoadMoreListener(this))
            .build()
    }

    override fun initData() {
        viewModel.initUIStateObserver()
        viewBinding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        // Codes 0 to 3 tag which LiveData a handler instance serves, and 4 is used for the back
        // button below, so each code must stay distinct.
        viewModel.listResult.observe(this, MainActivityHandler(this, 0))
        viewModel.errorMessage.observe(this, MainActivityHandler(this, 1))
        viewModel.loading.observe(this, MainActivityHandler(this, 2))
        viewModel.loadState.observe(this, MainActivityHandler(this, 3))
    }

    override fun initView(savedInstanceState: Bundle?) {
        this.enableEdgeToEdge()

        // 设置边到边适配
        viewBinding.root.let { view ->
            // 如果已经attach到window，直接设置
            if (view.rootWindowInsets != null) {
                // Insets exist only once the view is attached; otherwise one post retries after
                // attach and does nothing if they are still missing.
                setupInsets(view)
            } else {
                // 等待view attach到window
                view.post {
                    if (view.rootWindowInsets != null) {
                        setupInsets(view)
                    }
                }
            }

            // Keeps the padding in step with later inset changes; the insets are returned
            // unconsumed so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(top = insets.top)
                // 同时更新 RecyclerView 的底部 padding
                viewBinding.recyclerView.updatePadding(bottom = insets.bottom)
                windowInsets
            }
        }

        viewBinding.titleBar.addBackButton().onClick(MainActivityHandler(this, 4))

        // The helper's combined adapter is set, not the bare one, otherwise the load-more footer
        // would never appear.
        viewBinding.recyclerView.adapter = adapterHelper.adapter

        // 添加间距（12dp）
        viewBinding.recyclerView.addDivider(12.dpToPx(this))

        adapter.setStateViewLayout(this, R.layout.hr_push_view_empty_rooms)
    }

    override fun initListener() {
        // Showing the refresh spinner first also makes isAllowLoading return false, so the footer
        // cannot load more while the first page is fetched.
        viewBinding.refreshLayout.isRefreshing = true
        adapterHelper.trailingLoadState = LoadState.None
        viewModel.refresh()
    }

    /**
     * 按系统栏边距设置根布局顶部和 RecyclerView 底部的 padding
     */
    private fun setupInsets(insetsContainer: View) {
        // Only system bar insets are read, so cutout and keyboard insets add no padding.
        val insets = WindowInsetsCompat.toWindowInsetsCompat(insetsContainer.rootWindowInsets, insetsContainer)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        insetsContainer.updatePadding(top = insets.top)
        viewBinding.recyclerView.updatePadding(bottom = insets.bottom)
    }

    companion object
}
