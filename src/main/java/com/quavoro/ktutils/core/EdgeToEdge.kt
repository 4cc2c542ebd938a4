package com.quavoro.ktutils.core

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.activity.ComponentActivity

/** Scrim behind light navigation bar icons when no light scrim is given: white at 90%. */
internal val DefaultLightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)

/** Scrim behind dark navigation bar icons when no dark scrim is given: near black at 50%. */
internal val DefaultDarkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

/**
 * Lets the content draw behind the status and navigation bars, colours the bars with the styles'
 * scrims and picks light or dark bar icons, using the implementation for this API level. A style
 * is dark when its [SystemBarStyle.detectDarkMode] says so for the current resources.
 */
@JvmOverloads
fun ComponentActivity.enableEdgeToEdge(
    statusBarStyle: SystemBarStyle = SystemBarStyle.auto(),
    navigationBarStyle: SystemBarStyle = SystemBarStyle.auto(DefaultLightScrim, DefaultDarkScrim)
) {
    val view: View = window.decorView
    val statusBarDark = statusBarStyle.detectDarkMode(view.resources)
    val navigationBarDark = navigationBarStyle.detectDarkMode(view.resources)
    val impl: EdgeToEdgeImpl = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> EdgeToEdgeApi29()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> EdgeToEdgeApi26()
        else -> EdgeToEdgeApi23()
    }
    impl.applyStyles(statusBarStyle, navigationBarStyle, window, statusBarDark, navigationBarDark)
}
