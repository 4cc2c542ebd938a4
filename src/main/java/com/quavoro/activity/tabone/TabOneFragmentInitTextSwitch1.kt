/*
 * Logs an ads event for a text switcher item, passing the item's index as the position.
 */
package com.quavoro.activity.tabone

import com.quavoro.dalibrary.DAHelper

internal object TabOneFragmentInitTextSwitch1 : (Int, String) -> Unit {

    override fun invoke(index: Int, uuid: String) {
        DAHelper.trackEvent("sxssy", "ads", "ads_1000044", uuid, position = index.toString())
    }
}
