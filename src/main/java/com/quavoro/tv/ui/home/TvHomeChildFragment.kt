/*
 * Shows one home tab as a paged, two-column grid inside a pull-to-refresh root view. The tab id
 * and name come from the arguments Bundle that newInstance builds. initData feeds the view model's
 * paging flow for that id into the adapter. The adapter's load-state listener then drives the
 * refresh spinner and swaps the grid for the empty layout. Item clicks route by item type and then
 * report a tracking event, and pull-to-refresh plays a haptic tick before asking the adapter to
 * reload.
 */
package com.quavoro.tv.ui.home

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.extension.setPageName
import com.quavoro.baselibrary.paging.withFooter
import com.quavoro.baselibrary.router.RouteUrlMapper
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.appContext
import com.quavoro.ktutils.core.ResUtils
import com.quavoro.tv.R
import com.quavoro.tv.ui.home.adapter.HomeListAdapter
import com.quavoro.tv.ui.home.adapter.TvHomeGridLayoutManager
import com.xiaojinzi.component.impl.Router
import databinding.TvHomeChildBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * TV 大屏首頁分类页面
 */
class TvHomeChildFragment : BaseViewBindingFragment<TvHomeChildBinding>() {

    private val viewModel by viewModels<TvHomeChildViewModel>()
    private val adapter = HomeListAdapter()
    /**
     * Read from the arguments on first use; requireArguments throws if no Bundle was set, and a
     * missing id yields 0.
     */
    private val tabId by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(KEY_ID, 0) }
    private val tabName by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getString(KEY_NAME, "") }
    /**
     * Click events below are reported through this page object, with its module set once here.
     */
    private val daPage = TrackingSdk.Page().setModule("kxsy")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TvHomeChildBinding {
        return TvHomeChildBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setPageName("${tabName}空宣页")
        // 刷新指示器颜色
        mViewBinding.root.setColorSchemeColors(
            ResUtils.getColor(R.color.refresh_indicator)
        )
        mViewBinding.recyclerView.apply {
            // Grid of two spans; the layout manager is handed the inner adapter, not the
            // footer-wrapped one.
            layoutManager = TvHomeGridLayoutManager(requireContext(), 2, this@TvHomeChildFragment.adapter)
            addItemDecoration(GridSpacingDecoration())
            // The RecyclerView shows the footer-wrapped adapter, while load-state and click
            // listeners are attached to the inner adapter.
            adapter = this@TvHomeChildFragment.adapter.withFooter()
        }
    }

    override fun initListeners() {
        // 分页加载状态监听
        adapter.addLoadStateListener { loadState ->
            when (val refresh = loadState.source.refresh) {
                is androidx.paging.LoadState.Loading -> {
                    mViewBinding.root.isRefreshing = true
                }
                is androidx.paging.LoadState.NotLoading -> {
                    // When the root is detached, the spinner and empty state are left unchanged.
                    if (mViewBinding.root.isAttachedToWindow) {
                        mViewBinding.root.isRefreshing = false
                        // 空数据处理
                        val isEmpty = adapter.itemCount == 0
                        mViewBinding.emptyLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
                        mViewBinding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
                    }
                }
                is androidx.paging.LoadState.Error -> {
                    // On error, the grid and empty layout keep whatever visibility they had
                    // before.
                    showShortToast(refresh.error.message)
                    mViewBinding.root.isRefreshing = false
                }
            }
        }

        // 点击事件处理：根据 type 路由不同页面
        adapter.setOnItemClickListener { data, _, _ ->
            when (data.type) {
                1 -> {
                    Router.with(requireContext())
                        .host("live")
                        .path("details")
                        .putInt("id", data.id)
                        .forward()
                }
                2 -> {
                    Router.with(requireContext())
                        .url(RouteUrlMapper.toRouteUrl(data.url))
                        .putString("title", data.title)
                        .forward()
                }
                5 -> {
                    Router.with(requireContext())
                        .url(RouteUrlMapper.toRouteUrl(data.url))
                        .forward()
                }
                else -> {
                    Router.with(requireContext())
                        .host("live")
                        .path("details")
                        .putInt("id", data.id)
                        .forward()
                }
            }
            // 上报点击事件
            when (data.type) {
                1 -> daPage.eventClick("tv_event", "tv_1000009", data.id.toString())
                2 -> daPage.eventClick("tv_event", "tv_1000008", data.id.toString())
                3, 4 -> daPage.eventClick("tv_ads", "tv_1000001", data.id.toString())
                5 -> daPage.eventClick("tv_ads", "tv_1000010", data.url)
            }
        }

        // 下拉刷新
        mViewBinding.root.setOnRefreshListener {
            refreshWithHaptic()
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            viewModel.getHomeList(tabId).collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    private fun refreshWithHaptic() {
        // Predefined vibration effects need API 29, so older devices and a null vibrator skip the
        // tick, but the reload still runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val vibrator = ContextCompat.getSystemService(requireContext(), Vibrator::class.java)
            vibrator?.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
        }
        // Starts a new refresh load, which the load-state listener sees as Loading and NotLoading
        // or Error.
        adapter.refresh()
    }

    /**
     * TV 网格间距 GridSpacingDecoration
     * 首列(左对齐): left=15dp, right=5dp
     * 尾列(右对齐) : left=5dp, right=15dp
     * 底部 间距=10dp
     */
    private class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        /**
         * Converts dp to px by rounding to nearest. At density 2.0, 15dp gives 15*2+0.5 = 30.5, so
         * 30px, and 5dp gives 10px.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val layoutParams = view.layoutParams
            if (layoutParams is androidx.recyclerview.widget.GridLayoutManager.LayoutParams) {
                // A span size of 2 fills the whole row, so both sides get the 15dp edge.
                if (layoutParams.spanSize == 2) {
                    // 占据两列的Item，留出左右15dp边距，底部间距固定为10dp
                    val edgeDp = 15f
                    outRect.left = (edgeDp * appContext().resources.displayMetrics.density + 0.5f).toInt()
                    outRect.right = (edgeDp * appContext().resources.displayMetrics.density + 0.5f).toInt()
                    outRect.bottom = (10 * appContext().resources.displayMetrics.density + 0.5f).toInt()
                } else {
                    val spanIndex = layoutParams.spanIndex
                    val density = appContext().resources.displayMetrics.density
                    // With two spans, index 0 is the left column (15dp outside, 5dp inside) and
                    // index 1 is the right column (mirrored). Together that leaves a 10dp gap
                    // between columns.
                    outRect.left = if (spanIndex % 2 == 0) (15 * density + 0.5f).toInt() else (5 * density + 0.5f).toInt()
                    outRect.right = if (spanIndex % 2 == 0) (5 * density + 0.5f).toInt() else (15 * density + 0.5f).toInt()
                    outRect.bottom = (10 * density + 0.5f).toInt()
                }
            }
        }
    }

    companion object {
        private const val KEY_ID = "key_id"
        private const val KEY_NAME = "key_name"

        /**
         * Use this to create the fragment, since tabId and tabName read these keys from the
         * arguments.
         */
        fun newInstance(id: Int, name: String): TvHomeChildFragment {
            return TvHomeChildFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ID, id)
                    putString(KEY_NAME, name)
                }
            }
        }
    }
}
