/*
 * Keeps the chosen city and its area set in the "cityAreaSp" preferences and mirrors the city in a
 * state flow that observers can collect. Reads prefer the flow's in-memory value and fall back to
 * preferences while the flow is empty, as it is at start.
 */
package com.quavoro.baselibrary.config

import android.content.SharedPreferences
import androidx.core.content.edit
import com.quavoro.baselibrary.utils.getPreferences
import com.quavoro.dalibrary.di.CityProvider
import com.quavoro.ktutils.KtUtilCode
import kotlinx.coroutines.flow.MutableStateFlow

object CityConfig : CityProvider {
    val preferences: SharedPreferences =
        KtUtilCode.application.getPreferences("cityAreaSp")

    val cityFlow = MutableStateFlow("")

    var city: String
        get() = cityFlow.value.ifEmpty {
            preferences.getString("city", "") ?: ""
        }
        set(value) {
            val oldCity = preferences.getString("city", "") ?: ""
            if (value != oldCity) {
                val hashMap = hashSetOf<String>()
                preferences.edit {
                    putStringSet("area", hashMap)
                }
                cityFlow.value = value
                preferences.edit {
                    putString("city", value)
                }
            }
        }

    val areaSet: Set<String>
        get() {
            val defaultValue = hashSetOf<String>()
            // Returns an empty set when no areas are saved.
            return preferences.getStringSet("area", defaultValue) ?: hashSetOf()
        }
}
