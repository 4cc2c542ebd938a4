/*
 * Records a click on a content item: sets AppConfig.position, then sends two analytics events
 * keyed by the item uuid.
 */
package com.quavoro.job.ui.oversea

import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job_export.InternResponse

internal object ContentClickTracker : (InternResponse) -> Unit {

    override fun invoke(item: InternResponse) {
        trackContentClick(item)
    }

    private fun trackContentClick(item: InternResponse) {
        AppConfig.position = "app_feed_lxstj"
        // The first event reports the item's own position as pos.
        DAHelper.trackEvent(
            eventLabel = "sxssy_lxs",
            pageId = "Homepage",
            eventInfoId = "sy_1000038",
            eventObjId = item.uuid,
            pos = item.position.toString(),
        )
        // The second event sends a fixed pos label in place of the item position.
        DAHelper.trackEvent(
            eventLabel = "sxssy_lxs",
            pageId = "click",
            eventInfoId = "sxs_1000075",
            eventObjId = item.uuid,
            pos = "lxs_tjlb",
        )
    }
}
