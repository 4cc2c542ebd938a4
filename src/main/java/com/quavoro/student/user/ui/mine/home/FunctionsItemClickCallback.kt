/*
 * Logs a click event for a function item on the mine page once routing finishes, whether it
 * succeeded or failed. It takes utm_source and utm_campaign from the requested URI and records
 * them with the item's name, URL and A/B test ids on the fragment's daPage.
 */
package com.quavoro.student.user.ui.mine.home

import com.quavoro.baselibrary.db.config.AppConfigV2Model
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter

class FunctionsItemClickCallback(
    private val fragment: MineFragment,
    private val data: AppConfigV2Model.MineConfig.Item.Data
) : CallbackAdapter() {
    override fun onEvent(successResult: RouterResult?, errorResult: RouterErrorResult?) {
        var source: String? = null
        var campaign: String? = null
        successResult?.originalRequest?.uri?.let {
            source = it.getQueryParameter("utm_source")
            it.pathSegments
            campaign = it.getQueryParameter("utm_campaign")
        }
        // This runs after the success branch, so if both results carry a URI, the error result's
        // values win. A missing parameter leaves null.
        errorResult?.originalRequest?.uri?.let {
            source = it.getQueryParameter("utm_source")
            campaign = it.getQueryParameter("utm_campaign")
        }
        // 点击
        fragment.daPage.addEvent(
            "MY",
            "sxs_1000315",
            contentId = data.name,
            from = campaign,
            extValue1 = data.abTestId.toString(),
            extValue2 = data.abTestGroupId.toString(),
            extValue = data.url,
            utmSource = source,
        )
    }
}
