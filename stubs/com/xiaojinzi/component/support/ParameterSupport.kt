// Stand-in for ParameterSupport of the component router library com.xiaojinzi.component (not served
// by any registry), written from the app's callers.
package com.xiaojinzi.component.support

import android.content.Intent
import android.os.Bundle
import java.io.Serializable

/**
 * Typed reads of route arguments. A URL's query parameters arrive as strings beside the values
 * put with putInt/putLong/...; the getters convert either to the type asked for and return
 * [defaultValue] when the key is absent or its value does not convert ("abc" for an Int).
 */
object ParameterSupport {

    @JvmStatic
    fun containsKey(bundle: Bundle?, key: String): Boolean = bundle?.containsKey(key) == true

    @JvmStatic
    fun containsKey(intent: Intent?, key: String): Boolean = containsKey(intent?.extras, key)

    @JvmStatic
    @JvmOverloads
    fun getString(bundle: Bundle?, key: String, defaultValue: String? = null): String? =
        value(bundle, key)?.toString() ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun getString(intent: Intent?, key: String, defaultValue: String? = null): String? =
        getString(intent?.extras, key, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun getInt(bundle: Bundle?, key: String, defaultValue: Int? = null): Int? =
        when (val value = value(bundle, key)) {
            is Number -> value.toInt()
            is String -> value.trim().toIntOrNull()
            else -> null
        } ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun getInt(intent: Intent?, key: String, defaultValue: Int? = null): Int? =
        getInt(intent?.extras, key, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun getLong(bundle: Bundle?, key: String, defaultValue: Long? = null): Long? =
        when (val value = value(bundle, key)) {
            is Number -> value.toLong()
            is String -> value.trim().toLongOrNull()
            else -> null
        } ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun getLong(intent: Intent?, key: String, defaultValue: Long? = null): Long? =
        getLong(intent?.extras, key, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun getBoolean(bundle: Bundle?, key: String, defaultValue: Boolean? = null): Boolean? =
        when (val value = value(bundle, key)) {
            is Boolean -> value
            is String -> value.trim().lowercase().toBooleanStrictOrNull()
            else -> null
        } ?: defaultValue

    @JvmStatic
    @JvmOverloads
    fun getBoolean(intent: Intent?, key: String, defaultValue: Boolean? = null): Boolean? =
        getBoolean(intent?.extras, key, defaultValue)

    @JvmStatic
    fun getSerializable(bundle: Bundle?, key: String): Serializable? = value(bundle, key) as? Serializable

    @JvmStatic
    fun getSerializable(intent: Intent?, key: String): Serializable? = getSerializable(intent?.extras, key)

    @JvmStatic
    fun getStringArrayList(bundle: Bundle?, key: String): ArrayList<String>? = bundle?.getStringArrayList(key)

    @JvmStatic
    fun getStringArrayList(intent: Intent?, key: String): ArrayList<String>? = getStringArrayList(intent?.extras, key)

    @Suppress("DEPRECATION")
    private fun value(bundle: Bundle?, key: String): Any? = bundle?.get(key)
}
