/*
 * Stores an enum's ordinal in a Bundle, writing -1 for null.
 */
package com.quavoro.util

import android.os.Bundle

fun Bundle.putEnumOrdinal(key: String, e: Enum<*>?) {
    putInt(key, e?.ordinal ?: -1)
}
