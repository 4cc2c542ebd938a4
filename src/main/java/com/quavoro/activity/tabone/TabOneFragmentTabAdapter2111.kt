/*
 * Moves the fragment's pager to the given index and logs an ads event for the ad.
 */
package com.quavoro.activity.tabone

import com.quavoro.baselibrary_export.AdBean
import com.quavoro.dalibrary.DAHelper

internal class TabOneFragmentTabAdapter2111(
    private val fragment: TabOneFragment
) : (Int, AdBean) -> Unit {

    override fun invoke(index: Int, ad: AdBean) {
        TabOneFragment.bindingOf(fragment).pager.setCurrentItem(index)
        // The logged position is the ad's own position, not the pager index.
        DAHelper.trackEvent("sxssy", "ads", "ads_1000007", ad.uuid, position = ad.position)
    }
}
