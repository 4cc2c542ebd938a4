/*
 * Styles the system bars for edge-to-edge drawing, so content goes behind the bars. The status bar
 * gets its light or dark scrim, and the navigation bar always gets a dark scrim picked by night
 * mode. navigationBarDark is ignored, and only the status bar icons are updated.
 */
package com.quavoro.ktutils.core

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

internal class EdgeToEdgeApi23 : EdgeToEdgeImpl {
    override fun applyStyles(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        statusBarDark: Boolean,
        navigationBarDark: Boolean,
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor =
            if (statusBarDark) statusBarStyle.darkScrim else statusBarStyle.lightScrim

        // Night mode: 0 = auto, 1 = light, 2 = dark
        val navigationBarColor = when (navigationBarStyle.nightMode) {
            // In auto mode, a darkScrim of zero, such as the transparent default from auto(),
            // falls back to DefaultDarkScrim, and light mode always uses it.
            0 -> if (navigationBarStyle.darkScrim == 0) {
                DefaultDarkScrim
            } else {
                navigationBarStyle.darkScrim
            }

            1 -> DefaultDarkScrim
            else -> navigationBarStyle.darkScrim
        }

        window.navigationBarColor = navigationBarColor
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = !statusBarDark
    }
}
