/*
 * Makes the status bar white with dark icons. On API 26 and later it does the same for the
 * navigation bar. Each bar gets a color and a light-appearance flag.
 */
package com.quavoro.baselibrary.extension

import android.app.Activity
import android.os.Build

import androidx.core.view.WindowCompat

import com.quavoro.baselibrary.R

fun Activity.setStatusBarLight() {
    window.statusBarColor = resources.getColor(R.color.white, null)
    WindowCompat.getInsetsController(window, window.decorView)
        .setAppearanceLightStatusBars(true)
}

fun Activity.setNavigationBarLight() {
    // Below API 26 the navigation bar is left unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        window.navigationBarColor = resources.getColor(R.color.white, null)
        WindowCompat.getInsetsController(window, window.decorView)
            .setAppearanceLightNavigationBars(true)
    }

}
