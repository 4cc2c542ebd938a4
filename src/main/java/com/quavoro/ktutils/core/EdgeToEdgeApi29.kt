/*
 * Styles both system bars for edge-to-edge drawing on API 29 and up. Each bar takes its light or
 * dark scrim straight from its dark flag, with no fallback to default scrims, and the icon
 * appearance follows the same flags.
 */
package com.quavoro.ktutils.core

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

@RequiresApi(Build.VERSION_CODES.Q)
internal class EdgeToEdgeApi29 : EdgeToEdgeImpl {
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
        window.navigationBarColor =
            if (navigationBarDark) navigationBarStyle.darkScrim else navigationBarStyle.lightScrim
        // With enforced contrast turned off, the system draws no scrim of its own over the bars,
        // so a transparent color stays transparent.
        window.isNavigationBarContrastEnforced = false
        window.isStatusBarContrastEnforced = false

        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = !statusBarDark
        windowInsetsController.isAppearanceLightNavigationBars = !navigationBarDark
    }
}
