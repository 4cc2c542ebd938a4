package com.quavoro.ktutils.core

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding

/**
 * Status and navigation bar settings of one activity's window.
 */
object StatusBarHelper {

    /** Makes the status bar transparent and lets the content draw behind it. */
    @JvmStatic
    fun setTransparent(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark status bar icons, for a light status bar background. */
    @JvmStatic
    fun setLightMode(activity: Activity) {
        val window = activity.window
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /** Light status bar icons, for a dark status bar background. */
    @JvmStatic
    fun setDarkMode(activity: Activity) {
        val window = activity.window
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window.statusBarColor = color
    }

    @JvmStatic
    fun setNavigationBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window.navigationBarColor = color
    }

    /** Hides the status bar; it shows again for a while when the user swipes from the edge. */
    @JvmStatic
    fun setFullScreen(activity: Activity) {
        val window = activity.window
        WindowInsetsControllerCompat(window, window.decorView).apply {
            hide(WindowInsetsCompat.Type.statusBars())
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * Keeps [view] out from under a transparent status bar: its top padding becomes the padding it
     * had when this was called plus the status bar height, each time insets arrive.
     */
    @JvmStatic
    fun fitStatusBar(view: View) {
        val initialTop = view.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(top = initialTop + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
