/*
 * Keeps one DataPreference for the process, loaded from the private "settings" SharedPreferences
 * under locale_data when the object is first used. Callers change preferenceData's fields in place
 * and then call save() to write it back as JSON.
 */
package com.quavoro.hr_double_push.manager

import android.content.Context
import android.content.SharedPreferences
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.TypeToken

object PreferenceManager {

    private val prefsLazy: Lazy<SharedPreferences> = lazy(LazyThreadSafetyMode.NONE) {
        KtUtilCode.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
    }

    val preferenceData: DataPreference

    init {
        // A missing key reads as "{}", which parses to the defaults. A parse error is printed and
        // also falls back to a new DataPreference.
        preferenceData = prefsLazy.value.getString("locale_data", "{}")?.let {
            try {
                JsonExt.moshi.adapter<DataPreference>(object : TypeToken<DataPreference>() {}.resolvedType).fromJson(it)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        } ?: DataPreference()
    }

    /** Writes [preferenceData] back under the key it is read from. */
    fun save() {
        val json = JsonExt.moshi.adapter<DataPreference>(DataPreferenceTypeToken().resolvedType)
            .toJson(preferenceData)
        // apply() updates the in-memory prefs at once and writes to disk in the background,
        // reporting no failure.
        prefsLazy.value.edit().putString("locale_data", json).apply()
    }

}
