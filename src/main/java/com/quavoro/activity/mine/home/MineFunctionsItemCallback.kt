/*
 * Reports the outcome of a function-grid navigation as the sxs_1000315 event on the fragment's
 * daPage. The event carries the clicked item's placement fields together with the utm_source and
 * utm_campaign query values read from the routed uri.
 */
package com.quavoro.activity.mine.home

import com.quavoro.baselibrary.db.config.AppConfigV2Model
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter

/**
 * 功能区callback
 */
class MineFunctionsItemCallback(
    private val fragment: MineFragment,
    private val data: AppConfigV2Model.MineConfig.Item.Data
) : CallbackAdapter() {
    /**
     * Both results are nullable. When both carry a request uri, the values from the error uri
     * overwrite those from the success uri. With neither uri, the event is still sent, with null
     * utm values.
     */
    override fun onEvent(successResult: RouterResult?, errorResult: RouterErrorResult?) {
        val uri = successResult?.originalRequest?.uri
        var utmSource: String? = null
        var utmCampaign: String? = null
        if (successResult != null && successResult.originalRequest != null && uri != null) {
            // A query parameter that is absent from the uri yields null.
            utmSource = uri.getQueryParameter("utm_source")
            // 此方法不用
            uri.pathSegments
            utmCampaign = uri.getQueryParameter("utm_campaign")
        }

        errorResult?.originalRequest?.uri?.let {
            utmSource = it.getQueryParameter("utm_source")
            utmCampaign = it.getQueryParameter("utm_campaign")
        }

        fragment.daPage.submitEvent(
            "MY",
            "sxs_1000315",
            modulePlacement = data.modulePlacement,
            positionName = data.positionName,
            campaignConfig = utmCampaign,
            sourceConfig = utmSource,
            modulePlacementId = data.modulePlacementId,
            originPlacementId = data.originPlacementId,
        )
    }
}
