/*
 * Handles header callbacks on the oversea page: type 0 logs an ad event with the ad id and its
 * index counted from one, and only while the fragment is resumed; any other type turns scroll
 * progress into the alpha of the filter bar's white background.
 */
package com.quavoro.job.ui.home.oversea

import android.graphics.Color
import com.quavoro.dalibrary.DAHelper

/** 海外页回调：广告埋点与筛选栏背景透明度 */
internal class OverseaCallback(
    private val fragment: OverseaFragment,
    private val callbackType: Int,
) : (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        when (callbackType) {
            0 -> {
                val index = p1 as Int
                val id = p2 as String
                if (fragment.isResumed) {
                    DAHelper.addEvent(
                        "sxssy_lxs", "ads", "ads_1000025",
                        eventClickID = id,
                        eventIndexID = (index + 1).toString()
                    )
                }
            }
            else -> {
                val progress = p1 as Float
                // Progress 0.5 gives alpha 127; values above 1 are clamped to 255 and negative
                // values to 0.
                val alpha = (progress * 255).toInt().coerceAtMost(255)
                val alphaColor = Color.argb(alpha.coerceAtLeast(0), 255, 255, 255)
                fragment.filterBinding.contentLayout.setBackgroundColor(alphaColor)
            }
        }
    }
}
