/*
 * Supplies values to BottomSheetActivity on demand. Mode 0 reads the "id" long extra from the
 * intent, and every other mode builds a new CompanyInfoContainer sized to 80% of window height,
 * wired to action mode 2, callback mode 13 and an InternsItemClickListener.
 */
package com.quavoro.tv.ui.sxhbase

import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import com.quavoro.tv.ui.little.widget.CompanyInfoContainer
import com.xiaojinzi.component.support.ParameterSupport

/** [BottomSheetActivity] 中的值/创建委托类。 */
class BottomSheetValueProvider(
    val activity: BottomSheetActivity,
    val mode: Int,
) : () -> Any {

    override fun invoke(): Any = when (mode) {
        0 -> activity.intent.run {
            ParameterSupport.getLong(this, "id")
        } ?: -1L
        else -> {
            val bounds =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.windowManager.currentWindowMetrics.bounds
                } else {
                    val point = Point()
                    activity.windowManager.defaultDisplay.getRealSize(point)
                    Rect(0, 0, point.x, point.y)
                }
            // A 2000 px window gives a 1600 px container.
            val height = (bounds.height() * 0.8f).toInt()
            CompanyInfoContainer(
                activity,
                height,
                BottomSheetActivityAction(activity, 2),
                BottomSheetValueCallback(activity, 13),
            ).apply {
                // Each call in this branch creates a new container.
                setItemClickListener(InternsItemClickListener(activity))
            }
        }
    }
}
