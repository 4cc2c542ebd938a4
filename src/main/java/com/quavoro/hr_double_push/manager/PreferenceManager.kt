package com.quavoro.hr_double_push.manager

import android.content.SharedPreferences
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.TypeToken

object PreferenceManager {

    private val prefsLazy: Lazy<SharedPreferences> = lazy(LazyThreadSafetyMode.NONE) { JsonExt.keyValue("settings") }

    val preferenceData: DataPreference

    init {
        // A missing entry reads as "{}", giving the defaults; JSON that fails to parse is logged
        // and also falls back to DataPreference().
        preferenceData = prefsLazy.value.getString("locale_data", "{}")?.let {
            try {
                JsonExt.moshi.adapter<DataPreference>(object : TypeToken<DataPreference>() {}.type).fromJson(it)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        } ?: DataPreference()
    }

}
