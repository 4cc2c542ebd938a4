/*
 * Singleton exposing a private preferences file, which is opened from the application context when
 * the object is first used.
 */
package com.quavoro.community.ui.category

import android.content.Context
import android.content.SharedPreferences
import com.quavoro.ktutils.KtUtilCode

object SharedPreferencesHelper {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Key


    val oldConfigPrefs: SharedPreferences =
        KtUtilCode.application.getSharedPreferences(
            "sxs_old_config", Context.MODE_PRIVATE
        )

}
