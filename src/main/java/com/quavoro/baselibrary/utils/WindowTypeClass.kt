/*
 * Picks a layout grid for the current window by turning its pixel width into dp using the screen
 * density. Under 600 dp it gives Compact with 4 columns, under 840 dp Medium with 8, and anything
 * wider Expanded with 12. Each class has its own margin and gutter in dp, converted back to
 * pixels.
 */
package com.quavoro.baselibrary.utils

import android.app.Activity
import androidx.window.layout.WindowMetricsCalculator

/**
 * Layout grid (column count, margin and gutter in pixels) for the current window width.
 */
sealed class WindowTypeClass(
    val columns: Int,
    val margin: Int,
    val gutter: Int
) {
    class Compact(columns: Int, margin: Int, gutter: Int) : WindowTypeClass(columns, margin, gutter)
    class Medium(margin: Int, gutter: Int) : WindowTypeClass(8, margin, gutter)
    class Expanded(margin: Int, gutter: Int) : WindowTypeClass(12, margin, gutter)

    override fun toString(): String {
        return "列 Column: $columns,   边距 Margin: $margin,   间距 Gutter: $gutter"
    }

    companion object {
        /**
         * Rounds to the nearest pixel: 15 dp at density 2.75 is 41.25 plus 0.5, truncated to 41.
         */
        private fun Activity.dpToPx(dpValue: Int): Int = (dpValue * this.resources.displayMetrics.density + 0.5f).toInt()

        fun fromActivity(activity: Activity): WindowTypeClass {
            val currentWidthDp: Float = WindowMetricsCalculator.getOrCreate()
                .computeCurrentWindowMetrics(activity)
                .bounds
                .width()
                .div(activity.resources.displayMetrics.density)
            return when {
                currentWidthDp < 600f -> Compact(4, activity.dpToPx(15), activity.dpToPx(12))
                currentWidthDp < 840f -> Medium(activity.dpToPx(20), activity.dpToPx(15))
                else -> Expanded(activity.dpToPx(25), activity.dpToPx(20))
            }
        }
    }
}
