/*
 * Computes values for the activity by index: the page source from the intent (defaulting to
 * "kyzx"), the alumni type derived from it, or an offset listener.
 */
package com.quavoro.alumni.ui.alumni

import com.xiaojinzi.component.support.ParameterSupport

class AlumniLazyValue(
    private val activity: AlumniActivity,
    private val index: Int,
): Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> ParameterSupport.getString(activity.intent, "type") ?: "kyzx"

            // Any source other than "kyzx" maps to XYLH.
            1 -> if (activity.pageSource.value=="kyzx") AlumniType.KYZX else AlumniType.XYLH

            else -> AppBarOffsetListener(activity, 0)
        }
    }
}
