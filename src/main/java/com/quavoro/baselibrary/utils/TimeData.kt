package com.quavoro.baselibrary.utils

import com.squareup.moshi.JsonClass

/**
 * A stored value with the time it was written and how long it stays valid (both in milliseconds).
 */
@JsonClass(generateAdapter = true)
data class TimeData<T>(
    val time: Long,
    val validityPeriod: Long,
    val data: T?
)
