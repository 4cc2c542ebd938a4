/*
 * Handles actions from ad rows in the company search list for the fragment. A click records the
 * function use, opens the ad through the app service and logs an event. The other methods scroll
 * the list to an ad's row, mute the shared video player, and pass attached rows to the fragment's
 * play helper.
 */
package com.quavoro.job.ui.search.company

import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

class SearchCompanyAdItemListener(
    val fragment: SearchCompanyFragment,
) : SearchCompanyAdapter.OnAdItemClickListener {

    override fun onAdClick(bean: SearchCompanyResponse.SearchResultBean) {
        // A click on a row without adInfo does nothing, not even the event.
        val data = bean.adInfo ?: return
        AppConfig.recordFunction("app_ads_xggs")
        // If no AppService is registered, no jump happens, but the event below is still logged.
        ServiceManager.get(AppService::class)?.adJump(fragment.requireContext(), data, data.link)
        DAHelper.addEvent("ssjgy", "ads", "ads_1000034", data.campaignUuid)

    }

    override fun scrollToAd(bean: SearchCompanyResponse.SearchResultBean) {
        val index = fragment
            .getCompanyAdapter()
            .items
            .indexOfFirst {
                // Rows are matched by campaign id. If the bean has no adInfo, the first row
                // without adInfo matches, because null equals null.
                it.adInfo?.campaignUuid == bean.adInfo?.campaignUuid
            }
        if (index > -1) {
            fragment.binding.recyclerView.scrollToPosition(index)
        }
    }

    override fun setVideoMute(mute: Boolean) {
        // rvPlayHelper is null before initView and after onDestroyView, so in those windows these
        // calls do nothing.
        fragment.rvPlayHelper?.player?.setMute(mute)
    }

    override fun onViewAttached(holder: RecyclerView.ViewHolder, position: Int) {
        fragment.rvPlayHelper?.onItemBound(holder, position)
    }
}
