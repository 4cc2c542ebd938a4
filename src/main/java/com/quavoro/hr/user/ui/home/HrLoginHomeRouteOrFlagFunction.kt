package com.quavoro.hr.user.ui.home

import com.xiaojinzi.component.impl.Router

/**
 * Type 0 opens the publish page with recent items; any other type reads the register flag.
 */
class HrLoginHomeRouteOrFlagFunction(
    private val activity: HrLoginHomeActivity,
    private val type: Int
) : Function0<Any> {
    /**
     * Returns Unit for type 0 and a Boolean otherwise, so callers must cast by type.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // The flag is joined with '&', so publishUrl must already carry a query.
                Router.with(activity)
                    .url(activity.publishUrl + "&need_recent=1")
                    .forward()
                Unit
            }
            else -> activity.intent.getBooleanExtra("key_is_register", false)
        }
    }
}
