/*
 * Records the feed position and sends two analytics events for a tapped intern item, one carrying
 * the item's own position and one a fixed list tag.
 */
package com.quavoro.job.ui.intern

import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job_export.InternResponse

object InternContentItemClick : (InternResponse) -> Unit {
    override fun invoke(item: InternResponse) {
        AppConfig.setPosition("app_feed_sxtjlb")
        DAHelper.trackEvent(
            "sxssy_sx",
            "Homepage",
            "sy_1000038",
            item.contentId,
            itPosition = item.itemPosition.toString()
        )
        DAHelper.trackEvent("sxssy_sx", "click", "sxs_1000075", item.contentId, itPosition = "sx_tjlb")
    }
}
