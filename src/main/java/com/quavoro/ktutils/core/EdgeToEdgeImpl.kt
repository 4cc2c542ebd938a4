/*
 * Shared contract for the stylers, one per API level, each of which applies both bar styles to a
 * window.
 */
package com.quavoro.ktutils.core

import android.view.Window

internal interface EdgeToEdgeImpl {
    fun applyStyles(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        statusBarDark: Boolean,
        navigationBarDark: Boolean,
    )
}
