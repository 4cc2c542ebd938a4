/*
 * Styles both system bars for edge-to-edge drawing on API 26 and up, so content goes behind the
 * bars. Each bar takes its light or dark scrim from its dark flag, and the icon appearance of both
 * bars is set to match those same flags.
 */
package com.quavoro.ktutils.core

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

@RequiresApi(Build.VERSION_CODES.O)
internal class EdgeToEdgeApi26 : EdgeToEdgeImpl {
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

        // Night mode 0 (auto) falls back to the default scrims when none is set
        val navigationBarColor = when (navigationBarStyle.nightMode) {
            // In auto mode, a zero scrim, such as the transparent default from auto(), falls back
            // to the matching default. For example, navigationBarDark true with darkScrim 0 gives
            // DefaultDarkScrim.
            0 -> if (navigationBarDark) {
                if (navigationBarStyle.darkScrim == 0) {
                    DefaultDarkScrim
                } else {
                    navigationBarStyle.darkScrim
                }
            } else {
                if (navigationBarStyle.lightScrim == 0) {
                    DefaultLightScrim
                } else {
                    navigationBarStyle.lightScrim
                }
            }

            else -> if (navigationBarDark) navigationBarStyle.darkScrim else navigationBarStyle.lightScrim
        }
        window.navigationBarColor = navigationBarColor
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = !statusBarDark
        windowInsetsController.isAppearanceLightNavigationBars = !navigationBarDark
    }
}
