/*
 * Supplies pay screen arguments by kind: 0 and 1 read intent strings, and any other kind builds
 * the view-model factory from the activity's lazy values.
 */
package com.quavoro.pay.ui

import com.xiaojinzi.component.support.ParameterSupport

internal class PayArgumentSupplier(private val activity: PayActivity, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        // Absent extras yield empty strings rather than null.
        0    -> ParameterSupport.getString(activity.intent, "businessType") ?: ""
        1    -> ParameterSupport.getString(activity.intent, "goodsId") ?: ""
        else -> PayViewModel.factory(activity.orderLazy.value, activity.channelLazy.value)
    }
}
