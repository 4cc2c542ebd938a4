package com.quavoro.baselibrary.utils

import android.os.Bundle

/**
 * Stores an enum by its ordinal; a null enum is stored as -1, which no ordinal equals.
 */
fun Bundle.putEnum(key: String, value: Enum<*>?) {
    putInt(key, value?.ordinal ?: -1)
}

/**
 * Reads an enum stored with [putEnum]; a missing key or an unknown ordinal gives null.
 */
inline fun <reified T : Enum<T>> Bundle.getEnum(key: String): T? =
    enumValues<T>().getOrNull(getInt(key, -1))
