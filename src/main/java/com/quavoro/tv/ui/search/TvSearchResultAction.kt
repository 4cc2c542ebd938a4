/*
 * Wires up and serves the search result list, chosen by kind. Kind 0 builds the result fragment's
 * paging adapter, its listeners and its data collection. Kind 1 opens a clicked result. Any other
 * kind clears the activity's search field. Kind 0 must run before anything reads
 * frag.pagingAdapter, since the refresh, load-state and click paths set up here all use it.
 */
package com.quavoro.tv.ui.search

import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.paging.withLoadMoreFooter
import com.quavoro.baselibrary.router.convertRouterUrl
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.tv.databinding.TvActivitySearchBinding
import com.quavoro.tv.model.TvLiveSearchModel
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * TvSearchResultFragment / TVSearchActivity 中各回调的实现，kind 决定执行哪一种行为。
 * owner 为 TvSearchResultFragment 或 TvActivitySearchBinding。
 */
class TvSearchResultAction(
    private val owner: Any,
    private val kind: Int,
) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val frag = owner as TvSearchResultFragment
                // A fresh adapter is made on each setup, and initialized is set so that its first
                // load-state event only shows the loading state.
                frag.pagingAdapter =
                    TvSearchResultFragment.RvAdapter(TvSearchResultFragment.Differ())
                frag.initialized = true
                val smartLayout = frag.binding
                smartLayout.root.setOnRefreshListener(
                    TvSearchInsetsRefreshListener(frag)
                )
                // Each load-state change builds a new TvSearchAdapterAction of kind 1 to update
                // the spinner and state view.
                frag.pagingAdapter.addLoadStateListener {
                    TvSearchAdapterAction(1, frag, smartLayout).invoke(it)
                }
                // The RecyclerView holds the footer-wrapped adapter, while pagingAdapter is kept
                // for submitData, refresh and item counts.
                smartLayout.recyclerView.adapter = frag.pagingAdapter.withLoadMoreFooter()
                // Item clicks are routed to kind 1 of this class.
                frag.pagingAdapter.itemClickListener = TvSearchResultAction(frag, 1)
                // Collection is bound to the fragment's view lifecycleScope and is cancelled when
                // that view is destroyed.
                frag.viewLifecycleOwner.lifecycleScope.launch {
                    // A null pagingFlow means nothing is collected. collectLatest cancels the
                    // submitData call for an older PagingData when a newer one arrives.
                    frag.viewModel.pagingFlow?.collectLatest {
                        frag.pagingAdapter.submitData(it)
                    }
                }
            }
            1 -> {
                val item = p1 as TvLiveSearchModel
                val frag = owner as TvSearchResultFragment
                // infoType 2 opens the router URL built from targetLink and passes the title.
                // Every other type opens the live details page by id, and only that path records
                // an event.
                if (item.infoType == 2) {
                    Router.with(frag.requireContext())
                        .url(convertRouterUrl(item.targetLink))
                        .putString("title", item.title)
                        .forward()
                } else {
                    Router.with(frag.requireContext()).host("live").path("details")
                        .putLong("id", item.id)
                        .forward()
                    frag.daPage.addEvent("tv_search", "tv_1000015", item.id.toString())
                }
            }
            else -> {
                val binding = owner as TvActivitySearchBinding
                with(binding) {
                    editText.apply {
                        // The keyboard is shown and the field emptied, because setText(null)
                        // leaves empty text.
                        showSoftInput(0, this)
                        setText(null)
                    }
                }
            }
        }
    }
}
