/*
 * Switches an activity's system bars between full-screen and normal display. enableImmersiveMode
 * and exitImmersiveMode work as a pair. On API R and above they hide or show the status bars
 * through the window's insets controller. Below R they set or clear the legacy full-screen
 * visibility flag and window flags. On those older versions, entering also installs a listener
 * that calls exitImmersiveMode once the full-screen flag is cleared, so the window is reset
 * however full screen ends.
 */
package com.quavoro.tv.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The type mask passed to hide is the same value setNavigationBarStyle passes to show, so that
 * call brings back what this one hides.
 */
fun Activity.hideSystemBars() {
    WindowInsetsControllerCompat(window, window.decorView)
        .hide(2)
}

fun Activity.setNavigationBarStyle(@ColorInt color: Int, isLightNavigationBar: Boolean) {
    val controller = WindowInsetsControllerCompat(window, window.decorView)

    controller.show(2)

    // Below API O the bars are only shown, and the color and light-appearance arguments are
    // ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = isLightNavigationBar
        window.navigationBarColor = color
    }
}

fun Activity.enableImmersiveMode() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.hide(WindowInsets.Type.statusBars())
        window.insetsController?.apply {
            // Hidden status bars reappear for a while on a swipe instead of staying visible.
            systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_FULLSCREEN
        window.addFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN or
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
        )
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                // Activity退出全屏状态
                exitImmersiveMode()
            }
        }
    }
}

fun Activity.exitImmersiveMode() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.show(WindowInsets.Type.statusBars())
    } else {
        // The listener is removed before the flag is cleared, so the resulting visibility change
        // does not call back into this function.
        window.decorView.setOnSystemUiVisibilityChangeListener(null)
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN or
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
        )
    }
}
