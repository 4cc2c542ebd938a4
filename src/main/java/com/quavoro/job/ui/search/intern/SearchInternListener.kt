/*
 * Handles item clicks and pull-to-refresh for the search list of the fragment it holds. An item
 * click opens the position details through the JobService from ServiceManager, then records
 * analytics: one event for an ad item and three for any other item. A refresh clears the trailing
 * load state and then asks the fragment to reload.
 */
package com.quavoro.job.ui.search.intern

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job_export.InternResponse
import com.quavoro.job_export.JobService
import com.xiaojinzi.component.impl.service.ServiceManager

class SearchInternListener(
    val fragment: SearchInternFragment,
) : SearchInternAdapter.OnInternItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onItemClick(response: InternResponse, isAdItem: Boolean) {
        AppConfig.recordFunction("app_search_xgzw")
        // The safe call skips opening the details when ServiceManager returns no JobService, but
        // the analytics events below are still recorded.
        ServiceManager.get(JobService::class)?.startPositionInfo(
            fragment.requireContext(),
            response.uuid,
            from = "sslb",
            source = "ssjgy",
        )
        if (isAdItem) {
            DAHelper.addEvent("ssjgy", "ads", "ads_1000056", response.uuid, "搜索")
        } else {
            // A non-ad click records a recommendation click, a search event carrying the item's
            // xiaozhaoType and a list click event.
            DAHelper.addRecommendEvent("ssjgy", "", "click", "list_1000002", response.uuid, response.eventData)
            DAHelper.addEvent("ssjgy", "Search", "sxs_1000129", null, "${response.xiaozhaoType}")
            DAHelper.addEvent("ssjgy", "click", "sxs_1000075", response.uuid, "sslb")
        }
    }

    override fun onRefresh() {
        with(fragment) {
            // Clears any earlier trailing state, such as an error or the end-of-list flag, before
            // reloadData starts a new first-page load.
            quickAdapterHelper.trailingLoadState = LoadState.None
            reloadData()
        }
    }
}
