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

    /**
     * Navigation runs first, then analytics. Ad clicks log one ad event, and other clicks log a
     * recommend click plus two events.
     */
    override fun onItemClick(response: InternResponse, isAdItem: Boolean) {
        AppConfig.logFragmentEvent("app_search_xgzw")
        // If no JobService is registered, navigation is skipped but events are still recorded.
        ServiceManager.get(JobService::class)?.startPositionInfo(
            fragment.requireContext(),
            response.uuid,
            sourceId = "ssjgy",
            response.defaultText,
            resumePullFrom = "sslb",
        )
        if (isAdItem) {
            DAHelper.addEvent(
                eventId = "ssjgy",
                eventType = "ads",
                eventValue = "ads_1000056",
                slotId = response.uuid,
                data1 = "搜索"
            )
        } else {
            DAHelper.addRecommendEvent(
                sourceId = "ssjgy",
                groupId = "",
                actionType = "click",
                itemType = "list_1000002",
                itemId = response.uuid.orEmpty(),
                traceInfo = response.defaultText
            )
            DAHelper.addEvent(eventId = "ssjgy", eventType = "Search", eventValue = "sxs_1000129", data1 = "${response.xiaozhaoType}")
            DAHelper.addEvent(eventId = "ssjgy", eventType = "click", eventValue = "sxs_1000075", slotId = response.uuid, data1 = "sslb")
        }
    }

    override fun onRefresh() {
        with(fragment) {
            // The trailing state is cleared before reloading so an earlier error or end-of-list
            // footer does not show over the new first page.
            quickAdapterHelper.trailingLoadState = LoadState.None
            reloadData()
        }
    }
}
