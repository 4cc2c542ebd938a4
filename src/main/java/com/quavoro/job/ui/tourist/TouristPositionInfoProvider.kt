/*
 * Supplies values to the detail screen by actionId: 0 builds the view-model factory from the
 * current mUUID, and any other id reads the "key_uuid" extra, falling back to empty.
 */
package com.quavoro.job.ui.tourist

import com.xiaojinzi.component.support.ParameterSupport

class TouristPositionInfoProvider(
    private val activity: TouristPositionInfoActivity,
    private val actionId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (actionId) {
            0 -> {
                TouristPositionInfoVM.factory(activity.mUUID.value)
            }

            else -> {
                ParameterSupport.getString(activity.intent, "key_uuid") ?: ""
            }
        }
    }
}
