/*
 * Converts 44 dp to whole pixels using the app's display density.
 */
package com.quavoro.activity.community.category

import com.quavoro.ktutils.appContext

object ItemHeight44DpFunction : () -> Int {
    override fun invoke(): Int {
        val scale = appContext().resources.displayMetrics.density
        // Adding 0.5 rounds to nearest: at density 2.75, 121.5 truncates to 121.
        return (44.0f * scale + 0.5f).toInt()
    }
}
