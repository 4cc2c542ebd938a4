/*
 * Reads the activity's current intent on each call. Index 0 yields the "time" string extra and any
 * other index yields the "style" int extra, each with a non-null fallback.
 */
package com.quavoro.calendar.ui.home

import com.xiaojinzi.component.support.ParameterSupport

internal class IntentArgumentSupplier(
    private val activity: CalendarHomeActivity,
    private val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val intent = activity.intent
        return when (index) {
            0 -> ParameterSupport.getString(intent, "time")
                ?: ""
            else -> ParameterSupport.getInt(intent, "style", 0)
                ?: 0
        }
    }
}
