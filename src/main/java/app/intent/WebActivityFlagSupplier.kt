/*
 * Reads one Boolean flag from the web activity's intent, choosing which flag by mode.
 */
package app.intent

import com.quavoro.baselibrary.webview.base.BaseConfigWebActivity
import com.xiaojinzi.component.support.ParameterSupport

class WebActivityFlagSupplier(
    val activity: BaseConfigWebActivity,
    val mode: Int
) : () -> Any? {

    /**
     * Mode 0 gives false when hide_close is absent; other modes default shareable to true, so only
     * an explicit false gives false.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> ParameterSupport.getBoolean(activity.intent, "hide_close") ?: false
        else -> ParameterSupport.getBoolean(activity.intent, "shareable", true) != false
    }
}
