/*
 * Shows one channel's home items as a paged grid and routes taps to other screens. The channel id
 * comes from the arguments set by newInstance. initView sizes the grid from the window class and
 * installs the adapter wrapped with a load-more footer. initData then starts a Pager whose pages
 * come from the view model's HomePageSource. Taps go through the adapter's listener, which
 * navigates first and then records a tracking event on daPage, and pull-to-refresh reloads the
 * paged data from the start.
 */
package com.quavoro.tv.ui.home.tv

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.extension.registerPageInOutDa
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.router.convertRouterUrl
import com.quavoro.baselibrary.utils.WindowTypeClass
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.tv.databinding.TvFragmentChildBinding
import com.quavoro.tv.ui.home.tv.adapter.TvChildAdapter
import com.quavoro.tv.ui.home.tv.adapter.TvHomeGridLayoutManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.xiaojinzi.component.impl.Router

class TvHomeChildFragment : BaseViewBindingFragment<TvFragmentChildBinding>() {

    private val viewModel by viewModels<TvHomeChildViewModel>()

    private val adapter = TvChildAdapter(TvChildAdapter.Differ())

    /**
     * Falls back to 0 when the fragment has no arguments, and that id is then used for loading and
     * tracking.
     */
    private val channelId by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(KEY_ID) ?: 0
    }

    /**
     * Every click event from the listener is recorded on this tracking page.
     */
    internal val daPage = DAHelper.DAPage().apply {
        pageName = "kxsy"
    }

    override fun initListener() {
        adapter.listener = { data ->
            val url = data.targetLink
            val type = data.infoType
            val id = data.id
            // Type 2 forwards the link with a title and 5 forwards the link alone; every other
            // type opens the live details page by id.
            when (type) {
                2 -> Router.with(requireContext())
                    .url(convertRouterUrl(url))
                    .putString("title", data.title)
                    .forward()
                5 -> Router.with(requireContext())
                    .url(convertRouterUrl(url))
                    .forward()
                else -> Router.with(requireContext())
                    .host("live")
                    .path("details")
                    .putLong("id", id.toLong())
                    .forward()
            }
            // Tracking runs after navigation has started. Type 5 reports the link instead of
            // the id, and types outside 1 to 5 are not tracked.
            when (type) {
                1 -> daPage.addEvent("tv_event", "tv_1000009", id.toString())
                2 -> daPage.addEvent("tv_event", "tv_1000008", id.toString())
                3, 4 -> daPage.addEvent("tv_ads", "tv_1000001", id.toString())
                5 -> daPage.addEvent("tv_ads", "tv_1000010", url)
            }
        }
        binding.root.setOnRefreshListener {
            adapter.refresh()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val windowType = WindowTypeClass.fromActivity(requireActivity())
        // Half of the window class's column count becomes the span count, so a window class with 8
        // columns gives a 4-span grid.
        val columns = windowType.columns / 2
        val concatAdapter = adapter.withLoadMoreFooter()
        // The layout manager gets the same concatenated adapter that is installed below, so both
        // see the footer-wrapped list.
        binding.recyclerView.layoutManager = TvHomeGridLayoutManager(requireContext(), columns, concatAdapter)
        binding.recyclerView.addItemDecoration(RvDecoration(windowType.gutter, columns))
        // With clipping off, items scroll through the top gutter padding instead of being cut at
        // it. There is no bottom padding because each item adds its own bottom gap.
        binding.recyclerView.clipToPadding = false
        binding.recyclerView.setPadding(
            windowType.margin,
            windowType.gutter,
            windowType.margin,
            0
        )
        binding.recyclerView.adapter = concatAdapter
        registerPageInOutDa("live/main", channelId.toString())
    }

    override fun initData() {
        // Collection is tied to the fragment's lifecycle, while cachedIn keeps the loaded pages in
        // the view model's scope. collectLatest drops an unfinished submitData when newer
        // PagingData arrives.
        lifecycleScope.launch {
            Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
                // The factory builds a fresh source whenever the Pager needs one, for example
                // after adapter.refresh.
                viewModel.HomePageSource(channelId)
            }.flow.cachedIn(viewModel.viewModelScope).collectLatest {
                adapter.submitData(it)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TvFragmentChildBinding {
        return TvFragmentChildBinding.inflate(inflater, container, false)
    }

    companion object {
        private const val KEY_ID = "key_id"
        private const val KEY_NAME = "key_name"
        fun newInstance(id: Int, name: String): TvHomeChildFragment {
            return TvHomeChildFragment().apply {
                arguments = bundleOf(
                    KEY_ID to id,
                    KEY_NAME to name,
                )
            }
        }
    }

    class RvDecoration(private val spacing: Int, val columns: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Views without grid layout params get no offsets.
            val lp = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
            // Items that span the whole row get only a bottom gap.
            if (lp.spanSize == columns) {
                outRect.bottom = spacing
            } else {
                val spanIndex = lp.spanIndex
                val spanSize = lp.spanSize

                // Split the gutter between neighbouring spans so every column keeps the same width
                val left = spacing * spanIndex / columns

                // With spacing 24 and 4 columns, span index 0 gets left 0 and right 18, and index
                // 1 gets 6 and 12. Each item gives up 18 in total, and the gap between them is 18
                // + 6 = 24.
                val right = spacing * (columns - (spanIndex + spanSize - 1) - 1) / columns
                outRect.left = left
                outRect.right = right
                outRect.bottom = spacing
            }
        }
    }
}
