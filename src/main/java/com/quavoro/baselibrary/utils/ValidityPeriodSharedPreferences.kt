/*
 * Wraps a private SharedPreferences file so that each value is stored as a TimeData JSON string
 * holding the write time in milliseconds, a validity period in seconds and the value itself.
 * Writes go through AutoClearSharedPreferencesEditor, which stamps the current time and serializes
 * with one of the Moshi adapters shared in the companion. Reads parse that string back and return
 * the value while it is still valid; otherwise they remove the key and fall back to the default.
 * Listener registration, contains and getAll go straight to the underlying file.
 */
package com.quavoro.baselibrary.utils

import android.content.Context
import android.content.SharedPreferences
import com.quavoro.ktutils.KtUtilCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ValidityPeriodSharedPreferences(
    name: String,
) : SharedPreferences, ClearCache {
    private val prefs: SharedPreferences = KtUtilCode.application.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun edit(): AutoClearSharedPreferencesEditor = AutoClearSharedPreferencesEditor(prefs.edit())

    /**
     * A missing key, a JSON null, a null data field or any parse error all yield default. An
     * expired entry is also removed through a separate editor that is applied at once, so the next
     * read misses directly.
     */
    private fun getCachedValue(key: String, default: Any, adapter: JsonAdapter<out TimeData<*>>): Any {
        val json = prefs.getString(key, null) ?: return default
        return try {
            val value = adapter.fromJson(json) ?: return default
            // For example, a value written at time t with validityPeriod 604800 is still returned
            // at t + 604,800,999 ms, because integer division gives 604800, which is not greater;
            // one millisecond later it is expired.
            if (value.isValid) value.data ?: default
            else {
                edit().remove(key).apply()
                default
            }
        } catch (tr: Throwable) {
            tr.printStackTrace()
            default
        }
    }

    /**
     * Follows the same steps as getCachedValue, but here default may be null, which getString and
     * getStringSet need.
     */
    private fun getCachedValueOrDefault(key: String, default: Any?, adapter: JsonAdapter<out TimeData<*>>): Any? {
        val json = prefs.getString(key, null) ?: return default
        return try {
            val value = adapter.fromJson(json) ?: return default
            if (value.isValid) value.data ?: default
            else {
                edit().remove(key).apply()
                default
            }
        } catch (tr: Throwable) {
            tr.printStackTrace()
            default
        }
    }

    override fun contains(key: String): Boolean = prefs.contains(key)
    /**
     * Returns the raw stored values, so entries come back as TimeData JSON strings, expired ones
     * included.
     */
    override fun getAll(): MutableMap<String, *> = prefs.all
    override fun getBoolean(key: String, defValue: Boolean): Boolean = getCachedValue(key, defValue, booleanAdapter) as Boolean
    override fun getFloat(key: String, defValue: Float): Float = getCachedValue(key, defValue, floatAdapter) as Float
    /**
     * Int::class.javaObjectType gives java.lang.Integer, since a type argument must be a reference
     * type; this adapter is requested on each call rather than kept in the companion.
     */
    override fun getInt(key: String, defValue: Int): Int = getCachedValue(
        key,
        defValue,
        moshi.adapter<TimeData<Int>>(Types.newParameterizedType(TimeData::class.java, Int::class.javaObjectType))
    ) as Int
    override fun getLong(key: String, defValue: Long): Long = getCachedValue(key, defValue, longAdapter) as Long
    override fun getString(key: String, defValue: String?): String? = getCachedValueOrDefault(key, defValue, stringAdapter) as String?

    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? =
        getCachedValueOrDefault(key, defValues, stringSetAdapter) as MutableSet<String>?

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    class AutoClearSharedPreferencesEditor(private val delegate: SharedPreferences.Editor) : SharedPreferences.Editor {
        /**
         * If serialization throws, json is null and the key is written as null, which the platform
         * editor treats as removing it.
         */
        private fun <T> putWithValidity(key: String, value: T, validityPeriod: Long, adapter: JsonAdapter<TimeData<T>>) {
            val json = try {
                adapter.toJson(TimeData(System.currentTimeMillis(), validityPeriod, value))
            } catch (e: Exception) {
                null
            }
            delegate.putString(key, json)
        }

        /**
         * A null or empty string is not wrapped but written as null; any other text gets the given
         * validityPeriod.
         */
        fun putStringWithValidity(validityPeriod: Long, key: String, values: String?) {
            if (values == null || values.isEmpty()) delegate.putString(key, null)
            else putWithValidity(key, values, validityPeriod, stringAdapter)
        }

        /**
         * Sets, like every other put below, get a fixed validity of 604,800 seconds, which is
         * seven days.
         */
        override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor = apply {
            if (values == null || values.isEmpty()) delegate.putString(key, null)
            else putWithValidity(key, values, 604_800L, stringSetAdapter)
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor = apply {
            putStringWithValidity(604_800L, key, value)
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor = apply {
            putWithValidity(
                key,
                value,
                604_800L,
                moshi.adapter<TimeData<Int>>(Types.newParameterizedType(TimeData::class.java, Int::class.javaObjectType))
            )
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor = apply {
            putWithValidity(key, value, 604_800L, longAdapter)
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor = apply {
            putWithValidity(key, value, 604_800L, floatAdapter)
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor = apply {
            putWithValidity(key, value, 604_800L, booleanAdapter)
        }

        override fun remove(key: String): SharedPreferences.Editor {
            delegate.remove(key)
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            delegate.clear()
            return this
        }

        /**
         * Nothing is written until commit or apply is called on this editor, and both forward to
         * the wrapped editor.
         */
        override fun commit(): Boolean = delegate.commit()
        override fun apply() {
            delegate.apply()
        }
    }

    companion object {
        /**
         * One Moshi instance and its adapters are shared by every preferences object and every
         * editor.
         */
        private val moshi = Moshi.Builder().build()
        private val stringAdapter: JsonAdapter<TimeData<String>> =
            moshi.adapter(Types.newParameterizedType(TimeData::class.java, String::class.java))
        private val stringSetAdapter: JsonAdapter<TimeData<Set<String>>> =
            moshi.adapter(
                Types.newParameterizedType(
                    TimeData::class.java,
                    Types.newParameterizedType(Set::class.java, String::class.java)
                )
            )
        private val longAdapter: JsonAdapter<TimeData<Long>> =
            moshi.adapter(Types.newParameterizedType(TimeData::class.java, Long::class.javaObjectType))
        private val floatAdapter: JsonAdapter<TimeData<Float>> =
            moshi.adapter(Types.newParameterizedType(TimeData::class.java, Float::class.javaObjectType))
        private val booleanAdapter: JsonAdapter<TimeData<Boolean>> =
            moshi.adapter(Types.newParameterizedType(TimeData::class.java, Boolean::class.javaObjectType))
        private val anyAdapter: JsonAdapter<TimeData<Any>> =
            moshi.adapter(Types.newParameterizedType(TimeData::class.java, Any::class.java))

        // A non-positive validity period never expires; otherwise it is compared in seconds.
        private val TimeData<*>.isValid: Boolean
            get() = !(validityPeriod > 0L && (System.currentTimeMillis() - time) / 1000 > validityPeriod)
    }
}
