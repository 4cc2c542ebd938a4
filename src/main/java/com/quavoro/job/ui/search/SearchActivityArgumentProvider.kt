/*
 * Reads SearchActivity intent parameters through ParameterSupport by kind: the keyword, the ad key
 * uuid, the ad key index, the source, and the default keyword for any other kind. Only the source
 * falls back to 0.
 */
package com.quavoro.job.ui.search

import com.xiaojinzi.component.support.ParameterSupport

// ── SearchActivity intent argument readers ───────────────────────────────────
class SearchActivityArgumentProvider(
    private val activity: SearchActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ParameterSupport.getString(activity.intent, "keyword")
        1 -> ParameterSupport.getString(activity.intent, "ad_key_uuid")
        2 -> ParameterSupport.getInt(activity.intent, "ad_key_index")
        3 -> ParameterSupport.getInt(activity.intent, "BUNDLE_KEY_FROM") ?: 0
        else -> ParameterSupport.getString(activity.intent, "default_keyword")
    }
}
