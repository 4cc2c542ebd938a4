/*
 * Supplies a value for ReserveDetailActivity chosen by kind. Kind 0 gives a company adapter whose
 * clicks use a kind 3 handler, kind 1 gives the intent's "id" or -1, and other kinds give a view
 * model factory.
 */
package com.quavoro.tv.ui.reserve

import com.xiaojinzi.component.support.ParameterSupport

class ReserveDetailSupplier(val activity: ReserveDetailActivity, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> CompanyListAdapter(ReserveDetailHandler(activity, 3))
            1 -> {
                val id = ParameterSupport.getLong(activity.intent, "id")
                id ?: -1L
            }
            else -> {
                val id = activity.hostActivityScreenInfo.value
                ReserveDetailVM.factory(id.toLong())
            }
        }
    }
}
