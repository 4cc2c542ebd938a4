/*
 * Describes how one system bar is colored: a light scrim, a dark scrim, a night mode, and a
 * function that tells from Resources whether the dark look applies. Instances come only from the
 * three factories, which set the night mode and the detector.
 */
package com.quavoro.ktutils.core

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * Scrim colors and night mode used to style a system bar.
 *
 * [nightMode] is 0 for [auto], 1 for [light] and 2 for [dark].
 */
class SystemBarStyle private constructor(
    @param:ColorInt internal val lightScrim: Int,
    @param:ColorInt internal val darkScrim: Int,
    internal val nightMode: Int,
    internal val detectDarkMode: (Resources) -> Boolean,
) {
    companion object {
        @JvmStatic
        fun auto(
            @ColorInt lightScrim: Int = Color.TRANSPARENT,
            @ColorInt darkScrim: Int = Color.TRANSPARENT
        ): SystemBarStyle = SystemBarStyle(
            lightScrim = lightScrim,
            darkScrim = darkScrim,
            nightMode = 0,
            DEFAULT_MAPPER
        )

        @JvmStatic
        fun dark(): SystemBarStyle = SystemBarStyle(Color.TRANSPARENT, Color.TRANSPARENT, 2, ALWAYS_DARK)

        @JvmStatic
        fun light(@ColorInt transparentScrim: Int): SystemBarStyle = SystemBarStyle(
            transparentScrim,
            transparentScrim,
            1,
            ALWAYS_LIGHT
        )

        /**
         * True only when uiMode has the UI_MODE_NIGHT_YES bit set, meaning the system is in dark
         * theme.
         */
        private val DEFAULT_MAPPER = { resources: Resources ->
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES == Configuration.UI_MODE_NIGHT_YES
        }
        private val ALWAYS_DARK = { _: Resources -> true }
        private val ALWAYS_LIGHT = { _: Resources -> false }
    }
}
