package com.quavoro.ktutils.core

/** This value as JSON through [JsonExt.moshi], or null when it cannot be written. */
inline fun <reified T> T.toJson(): String? = try {
    JsonExt.moshi.adapter<T>(TypeToken.getType<T>()).toJson(this)
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/** This JSON read as a [T] through [JsonExt.moshi], or null when it does not parse. */
inline fun <reified T> String.fromJson(): T? = try {
    JsonExt.moshi.adapter<T>(TypeToken.getType<T>()).fromJson(this)
} catch (e: Exception) {
    e.printStackTrace()
    null
}
