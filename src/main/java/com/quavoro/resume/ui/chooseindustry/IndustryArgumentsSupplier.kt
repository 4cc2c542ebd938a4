/*
 * Reads launch arguments for ChooseIndustryActivity from its intent. Mode 0 returns the
 * preselected industries, each flagged selected. Any other mode returns the "count" int, which
 * defaults to 1.
 */
package com.quavoro.resume.ui.chooseindustry

import com.quavoro.bean.IndustryBean
import com.quavoro.baselibrary.extension.toArrayList
import com.xiaojinzi.component.support.ParameterSupport

class IndustryArgumentsSupplier(
    private val activity: ChooseIndustryActivity,
    private val mode: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                // The "intent_default" list wins only if it is non-empty; otherwise the
                // comma-separated "default" string is used, and if neither exists the result is
                // empty.
                val valueArr = ParameterSupport.getStringArrayList(activity.intent, "intent_default")
                    ?.takeIf { it.isNotEmpty() }
                    ?: ParameterSupport.getString(activity.intent, "default")?.split(",")
                    ?: emptyList<String>()
                // Truncation happens before blanks are dropped, so fewer than maxSelectable may
                // remain: with max 2 and "A,,B", take keeps A and "", then the filter leaves only
                // A.
                valueArr.take(activity.maxSelectable).filter { it.isNotBlank() }.map {
                    IndustryBean(it, true)
                }.toArrayList()
            }
            else -> {
                ParameterSupport.getInt(activity.intent, "count") ?: 1
            }
        }
    }

}
