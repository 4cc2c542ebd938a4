/*
 * Exposes one private SharedPreferences file, opened on first access to the object, plus a
 * runtime-retained Key annotation.
 */
package com.quavoro.util

import android.content.Context
import android.content.SharedPreferences
import com.quavoro.ktutils.KtUtilCode

object SharedPreferencesHelper {

    @JvmField
    val oldConfig: SharedPreferences =
        KtUtilCode.getApplication().getSharedPreferences("sxs_old_config", Context.MODE_PRIVATE)

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Key
}
