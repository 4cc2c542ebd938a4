package com.quavoro.tv.ui.search

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Serves two different hosts. As a swipe-refresh listener, host must be TvSearchResultFragment,
 * and a refresh reloads its paging adapter. As an insets listener, host must be TVSearchActivity,
 * and its content layout is pushed below the system bars. Each cast throws when the listener is
 * attached to the other host.
 */
class TvSearchInsetsRefreshListener(
    private val host: Any
) : SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener {

    override fun onRefresh() {
        (host as TvSearchResultFragment).run { pagingAdapter.refresh() }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBar =
            insets.getInsets(WindowInsetsCompat.Type.systemBars())
        (host as TVSearchActivity).binding.contentLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // For example, a 24 px top system-bar inset gives a 24 px top margin.
            topMargin = statusBar.top
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
